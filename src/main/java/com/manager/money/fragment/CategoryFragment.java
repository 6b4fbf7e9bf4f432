/*
 * Manages one kind of category list, chosen by the type argument: type 0 works on category types 0
 * and 1, any other value on types 2 and 3. loadCategories reads the current ledger's categories
 * from the repository, sorts them, stores the full list in MoneyDataManager's cache and returns
 * copies of the active ones. The adjustPositions helpers mark entries deleted (status -1,
 * positions -999) and close the gap in the two-level position numbering, collecting every changed
 * entry. showCategoryDialog builds the add or edit dialog, and CategorySaveClickListener receives
 * the edited category when OK is pressed.
 */
package com.manager.money.fragment;

import app.tasks.DispatchRunnable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.StringIds;
import com.manager.money.LayoutResources;
import com.manager.money.ViewIds;
import com.manager.money.activity.NameTextWatcher;
import com.manager.money.base.BaseFragment;
import com.manager.money.model.Category;
import com.manager.money.model.Ledger;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.ResourceData;
import com.manager.money.view.CustomDialog;
import com.manager.money.view.IconChooseSpinner;

import report.IconSelectListener;
import app.report.CategorySaveClickListener;

import app.dialog.DefaultData;
import util.OrderChangeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.picker.CategoryAdapter;

import drag.DragCallback;

import app.entity.TaggedHolder;

public class CategoryFragment extends BaseFragment {
    /**
     * Backs the draggable list; it keeps the ItemTouchHelper and an OrderChangeListener tied to
     * this fragment.
     */
    public CategoryAdapter adapter;
    /**
     * Taken from the "type" argument in initView and left at 0 when there are no arguments.
     */
    public int type = 0;

    /**
     * Both point at the views of the most recently opened dialog; showCategoryDialog reassigns
     * them each time.
     */
    public EditText nameEdit;
    public View nameDivider;

    // Deletes every active category at the given parent position and moves later parents up.
    public static void adjustPositionsL1(
            CategoryFragment fragment,
            ArrayList categories,
            ArrayList modifiedCategories,
            Category category
    ) {
        // Example: deleting a parent at positionL1 2 marks every active entry at 2, the parent and
        // its subs, as deleted, while an entry at 3 becomes 2 and entries at 0 and 1 are
        // untouched.
        int positionL1 = category.getPositionL1();

        for (int i = 0; i < categories.size(); i++) {
            Category entry = (Category) categories.get(i);

            // Entries already deleted are skipped, so their -999 placeholders are never shifted or
            // reported twice.
            if (entry.getStatus() != -1) {
                if (entry.getPositionL1() == positionL1) {
                    entry.setStatus(-1);
                    entry.setUpdateTime(System.currentTimeMillis());
                    entry.setPositionL1(-999);
                    entry.setPositionL2(-999);
                    // Every entry changed in this call is added once to modifiedCategories;
                    // categories itself is changed in place.
                    modifiedCategories.add(entry);
                } else if (entry.getPositionL1() > positionL1) {
                    entry.setPositionL1(entry.getPositionL1() - 1);
                    entry.setUpdateTime(System.currentTimeMillis());
                    modifiedCategories.add(entry);
                }
            }
        }
    }

    // Deletes the sub category at the given position and moves later siblings up.
    public static void adjustPositionsL2(
            CategoryFragment fragment,
            ArrayList categories,
            ArrayList modifiedCategories,
            Category category
    ) {
        int positionL1 = category.getPositionL1();
        int positionL2 = category.getPositionL2();

        for (int i = 0; i < categories.size(); i++) {
            Category entry = (Category) categories.get(i);

            // Only siblings under the same parent are touched. Example: with positionL1 1 and
            // positionL2 2, the sub at 2 is deleted, a sub at 3 becomes 2, and subs of other
            // parents keep their numbers.
            if (entry.getStatus() != -1 && entry.getPositionL1() == positionL1) {
                if (entry.getPositionL2() == positionL2) {
                    entry.setStatus(-1);
                    entry.setUpdateTime(System.currentTimeMillis());
                    entry.setPositionL1(-999);
                    entry.setPositionL2(-999);
                    modifiedCategories.add(entry);
                } else if (entry.getPositionL2() > positionL2) {
                    entry.setPositionL2(entry.getPositionL2() - 1);
                    entry.setUpdateTime(System.currentTimeMillis());
                    modifiedCategories.add(entry);
                }
            }
        }
    }

    public static CategoryFragment newInstance(int forceType) {
        CategoryFragment fragment = new CategoryFragment();

        Bundle args = new Bundle();
        args.putInt("type", forceType);
        fragment.setArguments(args);

        return fragment;
    }

    public static ArrayList loadCategories(CategoryFragment fragment) {
        MoneyDataManager moneyDataManager = MoneyDataManager.getInstance();
        Ledger currentLedger = moneyDataManager.getCurrentLedger();

        int[] typesList;
        if (fragment.type == 0) {
            typesList = new int[]{0, 1};
        } else {
            typesList = new int[]{2, 3};
        }

        // Categories belong to a ledger through its create time, which serves as the ledger id.
        List loadedCategories = ((MoneyRepositoryImpl)
                TaggedHolder.getInstance().payload
        ).getCategoryByType(currentLedger.getCreateTime(), typesList);

        // Sorted by Category's natural order, so the cache and the returned list share that order.
        Collections.sort(loadedCategories);

        if (fragment.type == 0) {
            MoneyDataManager currentManager = MoneyDataManager.getInstance();
            // The clear and refill happen under the manager's monitor, so code that also locks it
            // never sees an empty or half-filled list.
            synchronized (currentManager) {
                currentManager.primaryCategories.clear();
                currentManager.primaryCategories.addAll(loadedCategories);
            }
        } else {
            MoneyDataManager secondaryManager = MoneyDataManager.getInstance();
            secondaryManager.replaceSecondaryCategories(loadedCategories);
        }

        ArrayList result = new ArrayList();

        for (int i = 0; i < loadedCategories.size(); i++) {
            Category category = (Category) loadedCategories.get(i);

            // The cache keeps deleted entries; the result holds only entries whose status is not
            // -1, each as a copy() rather than the cached object.
            if (category.getStatus() != -1) {
                result.add(category.copy());
            }
        }

        return result;
    }

    @Override
    public int getResID() {
        return LayoutResources.fragment_category;
    }

    @Override
    public void initView(final View view) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }

        adapter = new CategoryAdapter();
        adapter.orderChangeListener = new OrderChangeListener(this);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(ViewIds.account_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL,
                false
        );

        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // Drag gestures go through DragCallback; the adapter also keeps a reference to the helper.
        DragCallback dragCallback = new DragCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        adapter.itemTouchHelper = itemTouchHelper;

        // The first load runs on the shared cached executor, off the main thread.
        App.instance.cachedExecutor.execute(new DispatchRunnable(23, this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static void showCategoryDialog(CategoryFragment fragment, Category category) {
        FragmentActivity activity = fragment.getActivity();
        // Nothing happens once the fragment is detached.
        if (activity != null) {
            View view = LayoutInflater.from(fragment.getActivity()).inflate(
                    LayoutResources.dialog_category_input,
                    null,
                    false
            );

            fragment.nameEdit = (EditText) view.findViewById(ViewIds.dialog_category_name_text);
            fragment.nameDivider = view.findViewById(ViewIds.dialog_category_name_div);
            View iconClickView = view.findViewById(ViewIds.dialog_category_icon_click);
            ImageView iconArrow = (ImageView) view.findViewById(ViewIds.dialog_category_icon_arrow);
            ImageView iconView = (ImageView) view.findViewById(ViewIds.dialog_category_icon);
            View okButton = view.findViewById(ViewIds.dialog_ok);

            Ledger currentLedger = MoneyDataManager.getInstance().getCurrentLedger();

            boolean isNewCategory;
            Category edited;

            // List types 2 and 3 are the "add" rows, which create a new category.
            if (category.getListType() == 2 || category.getListType() == 3) {
                isNewCategory = true;

                // A new category starts with the first expense icon, icon type and color.
                ResourceData resource = (ResourceData)
                        DefaultData.expenseResources.get(0);

                long currentTime = System.currentTimeMillis();
                edited = new Category();

                edited.setCreateTime(currentTime);
                edited.setUpdateTime(currentTime);
                edited.setLedgerId(currentLedger.getCreateTime());
                edited.setName("");
                edited.setIcon(resource.resource);
                edited.setIconType(resource.type);
                edited.setIconColor(resource.color);
                // It takes the positions of the add row it was opened from.
                edited.setPositionL1(category.getPositionL1());
                edited.setPositionL2(category.getPositionL2());

                // A zero level1Id means the row has no parent yet, so a new parent uses its own
                // create time; a sub added under a parent whose level1Id is 1700 gets 1700.
                if (category.getLevel1Id() != 0L) {
                    edited.setLevel1Id(category.getLevel1Id());
                } else {
                    edited.setLevel1Id(currentTime);
                }

                edited.setListType(category.getListType());

                // List type 2 adds a parent and 3 a sub: parents get type 0 or 2 and subs 1 or 3,
                // depending on the fragment type; e.g. a sub added with fragment type 5 gets type
                // 3.
                if (category.getListType() == 2) {
                    if (fragment.type == 0) {
                        edited.setType(0);
                    } else {
                        edited.setType(2);
                    }
                } else if (fragment.type == 0) {
                    edited.setType(1);
                } else {
                    edited.setType(3);
                }
            } else {
                isNewCategory = false;
                // Edits go to a copy() of the row's category, which the dialog's listeners share.
                edited = category.copy();
            }
            String dialogTitle;
            // Types 0 and 2 count as parents: list type 2 gives the add title, otherwise edit; for
            // subs list type 3 gives add, otherwise edit.
            if (edited.getType() == 2 || edited.getType() == 0) {
                if (edited.getListType() == 2) {
                    dialogTitle = App.instance.getResources()
                            .getString(StringIds.category_parent_add);
                } else {
                    dialogTitle = App.instance.getResources()
                            .getString(StringIds.category_parent_edit);
                }
            } else if (edited.getListType() == 3) {
                dialogTitle = App.instance.getResources()
                        .getString(StringIds.category_sub_add);
            } else {
                dialogTitle = App.instance.getResources()
                        .getString(StringIds.category_sub_edit);
            }

            fragment.nameEdit.setText(edited.getName());
            fragment.nameEdit.addTextChangedListener(
                    new NameTextWatcher(1, fragment, edited)
            );

            // Glide loads the icon drawable resolved by DefaultData into the dialog's icon view.
            com.bumptech.glide.Glide.with(fragment)
                    .load(DefaultData.loadDrawable(
                            fragment.getActivity(),
                            edited.getIcon()
                    ))
                    .into(iconView);

            IconChooseSpinner iconSpinner = new IconChooseSpinner(fragment.getActivity());
            // The spinner opens from the icon click area and arrow, offering the expense resource
            // list; selections go to IconSelectListener with the icon view and edited category.
            iconSpinner.setSelectedView(
                    iconClickView,
                    iconArrow,
                    DefaultData.expenseResources
            );

            iconSpinner.setOnItemSelectedListener(
                    new IconSelectListener(fragment, iconView, edited)
            );

            // Touches outside the dialog do not close it.
            CustomDialog dialog = new CustomDialog.Builder(fragment.getActivity())
                    .setTitle(dialogTitle)
                    .setCanceledOnTouchOutside(false)
                    .setView(view)
                    .create()
                    .show();

            // The OK listener is attached after show() and gets the dialog and the new-or-edit
            // flag along with the edited category.
            okButton.setOnClickListener(
                    new CategorySaveClickListener(fragment, edited, dialog, isNewCategory)
            );
        }
    }
}
