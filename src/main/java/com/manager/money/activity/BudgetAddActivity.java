/*
 * Creates or edits a budget's name, amount, source (expense or income), category and period.
 * initView first resolves a working budget: a copy of the "info" parcelable, a copy of
 * MoneyDataManager.currentBudget when its create time matches the "id" extra, or, when the id is
 * 0, a new budget for the current week covering all expense. If none is found it records the error
 * and finishes. The page then fills its views from that budget. Clicks, the name watcher, the
 * amount listener, the period spinner and the toolbar save listener all read or change the same
 * budget field.
 */
package com.manager.money.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.dialog.DefaultData;
import app.dialog.AdManager;
import events.BusEvent;
import app.picker.TypeChooseAdapter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.manager.money.App;
import com.manager.money.ColorIds;
import com.manager.money.DrawableResources;
import com.manager.money.LayoutResources;
import com.manager.money.MoneyDataManager;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.base.BaseActivity;
import com.manager.money.model.Budget;
import com.manager.money.model.Category;
import com.manager.money.model.Ledger;
import com.manager.money.view.ChooseCategoryDialog;
import com.manager.money.view.DateSpinner;
import com.manager.money.view.EditTextView;
import com.manager.money.view.ToolbarView;

import java.util.Calendar;

/**
 * 负责创建或编辑预算信息，允许用户设置预算分类、周期及金额。
 */
public class BudgetAddActivity extends BaseActivity implements View.OnClickListener {
    /** 当前正在编辑的预算实体，可能来源于新建流程或历史数据。 */
    public Budget budget = null;
    /** 预算名称输入框。 */
    public EditText nameEdit, nameText;
    /** 名称输入框下方的分割线。 */
    public View nameDivider;
    /** 预算类型切换项：支出。 */
    public View expenseView;
    /** 预算类型切换项：收入。 */
    public View incomeView;
    /** 选择分类时使用的对话框。 */
    public ChooseCategoryDialog categoryDialog;
    /** 显示当前选中分类名称的文本。 */
    public TextView categoryText;
    /** 预算周期描述文本视图。 */
    public TextView periodText;
    /** 预算周期候选适配器。 */
    public TypeChooseAdapter periodAdapter;
    /** 预算周期选择的下拉/弹出控件。 */
    public DateSpinner periodSpinner;
    /** 标记当前是否处于新增模式的状态量。 */
    public boolean isNew = false;
    /**
     * Starts as the text that setInitText returns for the budget amount in initView.
     */
    public String amountText = "";
    /** 预算金额输入框。 */
    public EditTextView amountEdit;
    /** 分类图标展示视图。 */
    public ImageView categoryIcon;

    /**
     * @return 始终返回 true。
     */
    @Override
    public final boolean isAccountManagerActivity() {
        return true;
    }

    /**
     * 返回预算新增/编辑页面使用的布局资源。
     *
     * @return 布局资源 ID。
     */
    @Override
    public int getResID() {
        return LayoutResources.activity_budget_add;
    }

    /**
     * 根据当前预算的分类，更新图标、名称及占位状态视图。
     */
    public final void updateCategoryView() {
        if (budget != null) {
            // Category 0 means no category: the icon is hidden and a placeholder is shown at half
            // opacity. The "all" category -1 takes the other branch and shows its name and icon.
            if (budget.getCategory() == 0) {
                // Loading the empty drawable clears any icon left from an earlier category before
                // the view is hidden.
                com.bumptech.glide.Glide.with(App.instance).load(DrawableResources.ic_empty).into(categoryIcon);
                categoryIcon.setVisibility(View.GONE);
                categoryText.setText(StringIds.no_category);
                categoryText.setAlpha(0.5f);
            } else {
                categoryIcon.setVisibility(View.VISIBLE);
                categoryText.setText(budget.getCategoryName());
                categoryText.setAlpha(1.0f);
                com.bumptech.glide.Glide.with(this)
                        .load(DefaultData.loadDrawable(this, budget.getCategoryIcon())).into(categoryIcon);
            }
        }
    }

    /**
     * 初始化预算编辑界面：解析输入数据、装配视图引用与运行期行为。
     *
     * @param view 布局根视图，未使用。
     */
    @Override
    public void initView(View view) {
        // Reset first so the lookups below start with no budget.
        budget = null;
        Intent intent = getIntent();
        if (intent != null) {
            long v_budgetID = intent.getLongExtra("id", 0L);
            Parcelable p = intent.getParcelableExtra("info");
            // Any budget passed as a parcelable wins over the id, and a copy of it is used.
            if (p != null && p instanceof Budget) {
                budget = ((Budget) p).copy();
            }
            if (budget == null) {
                // A nonzero id is served only from the cached current budget. If the id is 123 but
                // the cached budget's create time is 456, budget stays null and the check below
                // finishes the page.
                if (v_budgetID != 0L) {
                    MoneyDataManager dataManager = MoneyDataManager.getInstance();
                    if (dataManager.currentBudget == null || dataManager.currentBudget.getCreateTime() != v_budgetID) {
                        p = null;
                    } else {
                        p = dataManager.currentBudget;
                    }
                    if (p != null) {
                        budget = ((Budget) p).copy();
                    }
                } else {
                    // Reached only when there is no parcelable budget and the id is 0, which is
                    // treated as the add case.
                    long v_time = System.currentTimeMillis();
                    Ledger v_ledger = MoneyDataManager.getInstance().getCurrentLedger();
                    budget = new Budget();
                    budget.setCreateTime(v_time);
                    budget.setUpdateTime(v_time);
                    budget.setLedgerId(v_ledger.getCreateTime());
                    budget.setAmount(0.0);
                    long[] v_range = new long[2];
                    // computeWeekRange fills the array with the start and end of the week that
                    // contains v_time.
                    MoneyDataManager.getInstance().computeWeekRange(v_range, v_time);
                    budget.setStartDate(v_range[0]);
                    budget.setEndDate(v_range[1]);
                    // Category -1 together with the all-expense name and the res_all_ex icon marks
                    // a budget over every expense category. Source 0 matches the expense button in
                    // updateTypeSelection.
                    budget.setCategory(-1L);
                    budget.setCategoryName(getResources().getString(StringIds.category_all_expense));
                    budget.setCategoryIcon("res_all_ex");
                    budget.setCategoryIconType(0);
                    budget.setSource(0);
                }
            }
        }
        // Also reached when the activity has no intent. finish() does not stop the rest of
        // initView, so the placeholder budget keeps the code below from using null.
        if (budget == null) {
            budget = new Budget();
            FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("input budget error"));
            finish();
        }
        updateStatusBarHeight();

        ToolbarView v_toolbarView = findViewById(ViewIds.toolbar);
        // Add mode depends only on an empty name. Only edit mode shows the delete button.
        if (TextUtils.isEmpty(budget.getName())) {
            isNew = true;
            v_toolbarView.setToolbarTitle(StringIds.budget_add);
            v_toolbarView.setToolbarRightBtn2Show(true);
            v_toolbarView.setToolbarRightBtn2Res(DrawableResources.ic_check_black_24dp);
        } else {
            isNew = false;
            v_toolbarView.setToolbarTitle(StringIds.budget_edit);
            v_toolbarView.setToolbarRightBtn1Show(true);
            v_toolbarView.setToolbarRightBtn1Res(DrawableResources.ic_action_delete);
            v_toolbarView.setToolbarRightBtn2Show(true);
            v_toolbarView.setToolbarRightBtn2Res(DrawableResources.ic_check_black_24dp);
        }
        // The three toolbar listeners each hold the activity. Right button 1 is the delete button,
        // and right button 2 is the check button that saves.
        v_toolbarView.setOnToolbarClickListener(new BudgetAddToolbarListener(this));
        v_toolbarView.setOnToolbarRight1ClickListener(new BudgetAddRight1Listener(this));
        v_toolbarView.setOnToolbarRight2ClickListener(new BudgetSaveListener(this));

        // Both fields refer to the same EditText.
        nameText = nameEdit = findViewById(ViewIds.budget_name_text);
        nameDivider = findViewById(ViewIds.budget_name_div);
        amountEdit = findViewById(ViewIds.budget_amount_text);
        expenseView = findViewById(ViewIds.budget_type_expense);
        incomeView = findViewById(ViewIds.budget_type_income);
        View v_categoryClickView = findViewById(ViewIds.budget_category_click);
        categoryIcon = findViewById(ViewIds.budget_category_icon);
        categoryText = findViewById(ViewIds.budget_category_text);
        View v_periodClickView = findViewById(ViewIds.budget_period_click);
        periodText = findViewById(ViewIds.budget_period_text);
        ImageView v_periodArrow = findViewById(ViewIds.budget_period_arrow);

        expenseView.setOnClickListener(this);
        incomeView.setOnClickListener(this);
        v_categoryClickView.setOnClickListener(this);

        if (budget != null) {
            nameEdit.setText(budget.getName());
            amountEdit.setType(1);
            // Setting the type before the initial text lets the field format the amount. The
            // returned text seeds amountText.
            amountText = amountEdit.setInitText(AdManager.formatDouble(budget.getAmount()));
            // The selection, category and period views are filled from the budget before any
            // listener is attached, so setting them up does not look like a user edit.
            updateTypeSelection();
            updateCategoryView();
            updatePeriodText();
        }

        // The name watcher is added after setText, so the initial name is not reported as a
        // change.
        nameEdit.addTextChangedListener(new FieldTextWatcher(this, 0));

        amountEdit.setOnAfterTextChangedListener(new BudgetRemarkChangeListener(this));

        periodAdapter = new TypeChooseAdapter();
        periodSpinner = new DateSpinner(this);
        // The spinner is anchored to the period row, and its popup opens from that row.
        periodSpinner.setSelectedTextView(v_periodClickView, v_periodArrow, null);
        periodSpinner.setPopupAnchorView(v_periodClickView);
        periodSpinner.setAdapter(periodAdapter);
        periodSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 0));

    }

    /**
     * 更新周期显示文本，依据开始和结束日期拼接时间范围描述。
     */
    public final void updatePeriodText() {
        if (budget != null) {
            Calendar v_calendar = Calendar.getInstance();
            v_calendar.setTimeInMillis(budget.getStartDate());
            int v_year = v_calendar.get(Calendar.YEAR);
            v_calendar.setTimeInMillis(budget.getEndDate());
            if (v_year != v_calendar.get(Calendar.YEAR)) {
                // The long format is used only when the start and end fall in different years. A
                // period inside one year uses the shorter format on both ends.
                periodText.setText(AdManager.formatDate(budget.getStartDate()) + " - " + AdManager.formatDate(budget.getEndDate()));
            } else {
                periodText.setText(AdManager.formatDateShort(budget.getStartDate()) + " - " + AdManager.formatDateShort(budget.getEndDate()));
            }
        }
    }

    /**
     * 根据预算来源切换支出/收入按钮的选中态。
     */
    public final void updateTypeSelection() {
        // Source 0 selects expense and 1 selects income. Any other value leaves both buttons
        // unselected.
        if (expenseView != null && incomeView != null) {
            expenseView.setSelected(budget.getSource() == 0);
            incomeView.setSelected(budget.getSource() == 1);
        }
    }

    /**
     * 处理返回事件，保持默认行为。
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 响应预算类型切换与分类选择等点击操作。
     *
     * @param v_view 被点击的视图引用。
     */
    @Override
    public void onClick(View v_view) {
        int v_id = v_view.getId();
        if (v_id == ViewIds.budget_category_click) {
            if (this.budget != null) {
                // With no category set, the category manager opens for the budget's source instead
                // of the chooser dialog.
                if (this.budget.getCategory() == 0) {
                    CategoryManagerActivity.launchActivity(this, this.budget.getSource());
                    return;
                }

                categoryDialog = new ChooseCategoryDialog(this);
                categoryDialog.setCategoryId(budget.getCategory());
                categoryDialog.setType(budget.getSource());
                // The chooser lists the "all" entry and starts on the current category for the
                // current source.
                categoryDialog.setShowAll(true);
                categoryDialog.setOnActionListener(new BudgetCategoryChooseListener(this));
                categoryDialog.setOnDismissListener(new BudgetDialogDismissListener(this));

                categoryDialog.show(this, "category");
            }
        } else if (v_id == ViewIds.budget_type_expense) {
            if (this.budget != null) {
                // Only a real change resets the category. A category from the other source cannot
                // stay on the budget, so it falls back to -1 and the matching "all" name and icon.
                if (this.budget.getSource() != 0) {
                    this.budget.setSource(0);
                    this.budget.setCategory(-1L);
                    this.budget.setCategoryName(getResources().getString(StringIds.category_all_expense));
                    this.budget.setCategoryIcon("res_all_ex");
                    this.budget.setCategoryIconType(0);
                    updateTypeSelection();
                    updateCategoryView();
                }
            }
        } else  if (v_id == ViewIds.budget_type_income) {
            if (this.budget != null) {
                if (this.budget.getSource() != 1) {
                    this.budget.setSource(1);
                    this.budget.setCategory(-1L);
                    this.budget.setCategoryName(getResources().getString(StringIds.category_all_income));
                    this.budget.setCategoryIcon("res_all_in");
                    this.budget.setCategoryIconType(0);
                    updateTypeSelection();
                    updateCategoryView();
                }
            }
        }
    }

    /**
     * 当页面销毁时执行父类默认的清理逻辑。
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 空实现。
     *
     * @param event 事件参数，当前实现未使用。
     */
    @Override
    public void onEvent(BusEvent event) {
    }

    @Override
    public void onResume() {
        super.onResume();
        System.currentTimeMillis();
    }
}
