/*
 * Two-level category picker dialog for one category type. The left list holds first-level
 * categories, optionally led by a pseudo all item, and the right list holds the children of one of
 * them. CategoryListLoader runs on the app's cached executor, computes the selected positions and
 * lists, and hands them to CategoryListApplier on the UI thread. Group taps refill the right list;
 * child taps close the dialog and pass on the Category. Type, category id and showAll must be set
 * before initView, which starts the first load.
 */
package com.manager.money.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.ChooseCategoryAdapter;

import com.manager.money.App;
import com.manager.money.DrawableResources;
import com.manager.money.LayoutResources;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.model.Category;

import java.util.ArrayList;

public class ChooseCategoryDialog extends CustomDialog implements View.OnClickListener {
    /**
     * 0 picks the primary categories and the expense wording; any other value picks the secondary
     * categories and the income wording.
     */
    public int type;
    /**
     * Creation time of the category to preselect. -1 selects the pseudo all item, and a value that
     * matches nothing leaves the default positions.
     */
    public long categoryId = 0;
    /**
     * Written by the loader on the background thread and read by the applier on the UI thread. The
     * value -1 marks the all item's group.
     */
    public int l1Position = 0;
    public int l2Position = 1;
    public Category allItem;
    public OnActionListener onActionListener;

    public ChooseCategoryAdapter l2Adapter;
    public ChooseCategoryAdapter l1Adapter;
    public final ArrayList<Category> l2Items = new ArrayList<>();
    public boolean showAll = false;

    public ChooseCategoryDialog(Context context) {
        this.context = context;
    }

    @Override
    public final void initView(View view) {
        title = App.instance.getResources().getString(StringIds.category);
        action1Icon = DrawableResources.ic_dialog_setting;
        action1Listener = new CategorySettingsAction(this);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        customView = inflater.inflate(LayoutResources.dialog_2level_choose,null,false);

        super.initView(view);

        customView.findViewById(ViewIds.choose_add).setOnClickListener(new CategoryAddClickListener(this));

        RecyclerView l1Rv = customView.findViewById(ViewIds.choose_l1_rv);
        RecyclerView l2Rv = customView.findViewById(ViewIds.choose_l2_rv);

        l1Adapter = new ChooseCategoryAdapter();
        l1Adapter.mode = 0;
        // hasOffset mirrors showAll, which also decides whether the loader puts the all item first
        // in the left list.
        l1Adapter.hasOffset = showAll;

        l2Adapter = new ChooseCategoryAdapter();
        l2Adapter.mode = 1;

        l1Rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        l1Rv.setNestedScrollingEnabled(true);
        l1Rv.setAdapter(l1Adapter);

        l2Rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        l2Rv.setNestedScrollingEnabled(true);
        l2Rv.setAdapter(l2Adapter);

        l1Adapter.listener = new CategoryGroupClickListener(this);

        l2Adapter.listener = new CategoryChoiceListener(this);

        // pseudo category standing for "all" of the current type
        allItem = new Category();
        // The value -1 matches the categoryId the loader treats as the all item. First-level
        // position -1 is what the group listener checks before appending it.
        allItem.setCreateTime(-1);
        if(type == 0){
            allItem.setName(App.instance.getResources().getString(StringIds.category_all_expense));
            allItem.setType(0);
            allItem.setIcon("res_all_ex");
        }
        else {
            allItem.setName(App.instance.getResources().getString(StringIds.category_all_income));
            allItem.setType(1);
            allItem.setIcon("res_all_in");
        }
        allItem.setPositionL1(-1);
        allItem.setPositionL2(0);
        allItem.setIconType(0);

        notifyDataChanged();
    }

    public void notifyDataChanged(){
        App.instance.cachedExecutor.execute(new CategoryListLoader(this));
    }

    public void setCategoryId(long categoryId){
        this.categoryId = categoryId;
    }

    public void setOnActionListener(final OnActionListener listener) {
        this.onActionListener = listener;
    }

    public void setOnDismissListener(CustomDialog.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public interface OnActionListener {
        void onChoosed(Category category);
    }

    public void setShowAll(boolean isShowAll) {
        this.showAll = isShowAll;
    }
}
