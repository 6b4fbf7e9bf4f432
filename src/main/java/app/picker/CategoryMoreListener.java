/*
 * Popup menu for a category row's "more" button; the same object handles the popup's actions and
 * the delete confirmation's button. The activity and the dialog host come from
 * adapter.orderChangeListener.routes. onClick requires that orderChangeListener is set and routes
 * is attached to an activity before showing the popup, which reuses the account row's popup
 * layout. onEdit passes routes and the category to the category dialog. A confirmed delete runs
 * DispatchRunnable 25 on the cached executor with the category and routes.
 */
package app.picker;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.internal.ads.SharedCallbacks;
import com.manager.money.App;
import com.manager.money.LayoutResources;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.fragment.CategoryFragment;
import com.manager.money.model.Category;

import app.dialog.AdManager;
import app.dialog.MenuActions;
import app.tasks.DispatchRunnable;

/**
 * "More" of a category row: a popup with edit (the category dialog) and delete (after a yes,
 * DispatchRunnable 25 removes the category, with a parent its children, and closes up the positions).
 */
public final class CategoryMoreListener implements View.OnClickListener, MenuActions, DialogInterface.OnClickListener {
    public final CategoryAdapter adapter;
    public final Category category;

    public CategoryMoreListener(CategoryAdapter adapter, Category category, int position) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        if (adapter.orderChangeListener != null && adapter.orderChangeListener.routes.getActivity() != null) {
            AdManager.showPopupMenu(adapter.orderChangeListener.routes.getActivity(), LayoutResources.popupwindow_item_account,
                    new int[]{ViewIds.action_edit, ViewIds.action_delete}, view, this);
        }
    }

    @Override
    public void onEdit() {
        CategoryFragment.showCategoryDialog(adapter.orderChangeListener.routes, category);
    }

    @Override
    public void onDelete() {
        // routes may have lost its activity between the popup and this choice; without an activity
        // the dialog has no context, so the delete is dropped.
        if (adapter.orderChangeListener.routes.getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(adapter.orderChangeListener.routes.getActivity())
                .setMessage(StringIds.dialog_category_delete)
                .setPositiveButton(StringIds.global_delete, this)
                .setNegativeButton(StringIds.global_cancel, null)
                .show();
    }

    @Override
    public void onShare() {
    }

    /**
     * The delete was confirmed.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button carries this listener, so which needs no check; the removal
        // runs off the main thread.
        App.instance.cachedExecutor.execute(new DispatchRunnable(25, new SharedCallbacks(25, category, adapter.orderChangeListener.routes)));
    }
}
