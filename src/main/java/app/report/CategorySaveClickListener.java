package app.report;

import android.text.TextUtils;
import android.view.View;

import com.manager.money.App;
import com.manager.money.StringIds;
import com.manager.money.fragment.CategoryFragment;
import com.manager.money.model.Category;
import com.manager.money.view.CustomDialog;

import app.dialog.AdManager;
import app.tasks.DispatchRunnable;

/**
 * OK of the category dialog: an empty name shows the hint and keeps the dialog open; otherwise the
 * dialog closes and DispatchRunnable 24 saves the category. logParams is set for new categories.
 */
public final class CategorySaveClickListener implements View.OnClickListener {
    public final CategoryFragment fragment;
    public final Category category;
    public final CustomDialog dialog;
    public final boolean logParams;

    public CategorySaveClickListener(CategoryFragment fragment, Category category, CustomDialog dialog, boolean isNew) {
        this.fragment = fragment;
        this.category = category;
        this.dialog = dialog;
        this.logParams = isNew;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(category.getName())) {
            AdManager.showInputError(fragment.nameEdit, fragment.nameDivider, StringIds.global_empty_hint);
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        App.instance.cachedExecutor.execute(new DispatchRunnable(24, this));
    }
}
