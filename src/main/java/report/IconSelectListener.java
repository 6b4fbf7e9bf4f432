/*
 * Copies the chosen icon's resource, type and colour onto the Category given at construction. It
 * then loads the matching drawable into the preview ImageView.
 */
package report;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.manager.money.fragment.CategoryFragment;
import com.manager.money.model.Category;
import com.manager.money.model.ResourceData;
import com.manager.money.view.IconChooseSpinner;

import app.dialog.DefaultData;

/**
 * Applies an icon chosen in the category dialog to the category being edited and shows it.
 */
public final class IconSelectListener implements IconChooseSpinner.OnItemSelectedListener {
    public final CategoryFragment fragment;
    public final ImageView iconView;
    public final Category category;

    public IconSelectListener(CategoryFragment fragment, ImageView iconView, Category category) {
        this.fragment = fragment;
        this.iconView = iconView;
        this.category = category;
    }

    @Override
    public void OnItemSelected(View view, ResourceData resourceData, int position) {
        // The Category object is changed in place; nothing here writes it to storage.
        category.setIcon(resourceData.resource);
        category.setIconType(resourceData.type);
        category.setIconColor(resourceData.color);
        // When the fragment is detached the preview is skipped, but the category already holds the
        // new icon. Glide.with(fragment) ties the image load to the fragment's lifecycle.
        if (fragment.getActivity() != null) {
            Glide.with(fragment).load(DefaultData.loadDrawable(fragment.getActivity(), resourceData.resource)).into(iconView);
        }
    }
}
