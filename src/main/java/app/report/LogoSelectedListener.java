/*
 * Applies a logo picked in the spinner to both the preview image and the ledger being edited in
 * the navigation drawer.
 */
package app.report;

import android.view.View;
import android.widget.ImageView;

import app.dialog.DefaultData;
import com.manager.money.fragment.NavigationDrawerFragment;
import com.manager.money.model.Ledger;
import com.manager.money.model.ResourceData;
import com.manager.money.view.LogoChooseSpinner;

public final class LogoSelectedListener implements LogoChooseSpinner.OnItemSelectedListener {

    public final ImageView logoView;
    public final Ledger ledger;
    public final NavigationDrawerFragment fragment;

    public LogoSelectedListener(NavigationDrawerFragment navigationDrawerFragment, ImageView imageView, Ledger ledger) {
        this.fragment = navigationDrawerFragment;
        this.logoView = imageView;
        this.ledger = ledger;
    }

    @Override
	public final void OnItemSelected(View view, ResourceData resourceData, int position) {
        NavigationDrawerFragment navigationDrawerFragment = fragment;
        // Glide is bound to the fragment and the drawable is loaded with its activity, so a
        // selection that arrives after the fragment detaches is ignored and the ledger keeps its
        // old logo.
        if (navigationDrawerFragment.getActivity() == null) {
            return;
        }
        // The preview is center-cropped into the image view, and then the ledger's logo is set to
        // the same resource, so both match the selected item.
        com.bumptech.glide.Glide.with(navigationDrawerFragment).load(DefaultData.loadDrawable(navigationDrawerFragment.getActivity(), resourceData.resource)).centerCrop().into(logoView);
        ledger.setLogo(resourceData.resource);
	}
}
