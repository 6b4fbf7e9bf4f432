/*
 * The fragment is held only to reach its activity when the button is clicked.
 */
package app.report;

import android.view.View;

import com.manager.money.fragment.TransFragment;

import v2.AppInstance;

/** The transactions tab's VIP button opens the VIP page. */
public final class TransVipClickListener implements View.OnClickListener {
    public final TransFragment fragment;

    public TransVipClickListener(TransFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The activity is read at click time and may be null then; kind 10 is passed with no extra
        // data.
        AppInstance.openDialog(fragment.getActivity(), 10, null);
    }
}
