/*
 * Runs the transaction list screen: a toolbar with the period label, expense, income and total
 * cards, a spinner that picks a record grouping, and a RecyclerView of records. initView wires the
 * views and builds the spinner, which works out the grouping and starts one load, then starts a
 * full load. Each load posts a UI update and runs TransRecordLoader on a background executor,
 * passing the newRecordOnly flag. calendarType links the spinner, the time label and reloading.
 * Bus events reload records, defer the reload through pendingReload while the fragment is hidden
 * or not resumed, or show a loading state.
 */
package com.manager.money.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.manager.money.App;
import com.manager.money.LayoutResources;
import com.manager.money.MoneyDataManager;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.base.BaseActivity;
import com.manager.money.base.BaseDialog;
import com.manager.money.base.BaseFragment;
import com.manager.money.model.Cal;
import com.manager.money.model.CalendarType;
import com.manager.money.model.Trans;
import com.manager.money.view.AutoSizeTextView;
import com.manager.money.view.CalendarDialog;
import com.manager.money.view.TransStatusSpinner;

import app.report.ExpenseCardClickListener;
import app.report.IncomeCardClickListener;
import app.report.UiUpdateRunnable;
import app.report.ReloadRunnable;
import app.report.TransVipClickListener;
import app.report.TransNoOpClickListener;
import app.report.TransCalendarClickListener;
import app.report.EnableClickListener;
import app.report.DisableClickListener;
import app.report.OffsetChangedListener;
import app.report.CalendarTypeSelectedListener;
import app.report.TransRecordLoader;

import app.picker.CalendarTypeAdapter;
import app.picker.MixedListAdapter;

import app.imageloader.TransItemListener;

import events.BusEvent;

import java.util.ArrayList;

public class TransFragment extends BaseFragment {

   public TextView titleText;
   public TextView calendarText;
   public TextView timeText;
   public TextView incomeValue;
   public TextView expenseValue;
   public AutoSizeTextView totalBalance;
   public ViewGroup timeGroup;
   public ViewGroup recyclerGroup;
   public ViewGroup topGroup;
   public ImageView emptyImgTop;
   public ImageView emptyImg;
   public ImageView emptyImgBottom;
   public TextView emptyTitle;
   public LinearLayout emptyView;
   public TransStatusSpinner statusSpinner;
   public RecyclerView recyclerView;
   public CalendarTypeAdapter spinnerAdapter;
   public MixedListAdapter recordAdapter;
   /**
    * reloadCalendarType rewrites this to fit the period type, so this default only holds until
    * that first runs.
    */
   public CalendarType calendarType = CalendarType.TYPE_DAILY;
   public CalendarDialog calendarDialog = null;
   public final Trans currentTrans = new Trans();
   /**
    * Set when a reload is needed while the fragment is not resumed or is hidden. onResume or
    * onHiddenChanged(false) clears it and reloads.
    */
   public boolean pendingReload = false;
   /**
    * Kept so that a deferred reload uses the same flag as the event that asked for it. Only event
    * 501 with the message "new" sets it to true.
    */
   public boolean newRecordOnly = false;


   @Override
   public int getResID() {
      return LayoutResources.fragment_trans;
   }


   /**
    * spinnerAdapter must be assigned before reloadCalendarType runs, because that method returns
    * early while it is null.
    */
   public void initSpinner(View view) {
      timeGroup = (ViewGroup) view.findViewById(ViewIds.trans_select_time_group);
      timeText = (TextView) view.findViewById(ViewIds.trans_select_time_text);
      final ImageView spinnerArrow =
              (ImageView) view.findViewById(ViewIds.trans_select_time_arrow);

      spinnerAdapter = new CalendarTypeAdapter();
      // Starts with no selection and no options; reloadCalendarType fills in both.
      spinnerAdapter.selectedType = CalendarType.TYPE_NONE;
      spinnerAdapter.types = new ArrayList<>();

      statusSpinner = new TransStatusSpinner(getActivity());
      statusSpinner.setSelectedTextView(timeGroup, spinnerArrow, null);
      statusSpinner.setPopupAnchorView(timeGroup);
      statusSpinner.setAdapter(spinnerAdapter);
      statusSpinner.setOnItemSelectedListener(
              new CalendarTypeSelectedListener(this)
      );

      // This also calls loadRecords(true), so together with the later loadRecords(false) in
      // initView, two loads start during setup.
      reloadCalendarType();
   }

   @Override
   public void initView(View view) {
      BaseFragment.applyStatusBarHeight(view);

      final View side = view.findViewById(ViewIds.trans_toolbar_side);
      titleText = (TextView) view.findViewById(ViewIds.trans_toolbar_title);
      final View calendar = view.findViewById(ViewIds.trans_toolbar_calendar);
      calendarText = (TextView) view.findViewById(ViewIds.trans_toolbar_calendar_text);
      final View next = view.findViewById(ViewIds.trans_toolbar_calendar_left);
      final View prev = view.findViewById(ViewIds.trans_toolbar_calendar_right);
      final View royalty = view.findViewById(ViewIds.trans_toolbar_vip);
      final String calLabel = MoneyDataManager.getInstance().getPeriodLabel();
      calendarText.setText(calLabel);

      // initialize view
      showLoading();

      royalty.setOnClickListener(new TransVipClickListener(this));
      side.setOnClickListener(new TransNoOpClickListener());
      calendar.setOnClickListener(new TransCalendarClickListener(this));
      next.setOnClickListener(new EnableClickListener());
      prev.setOnClickListener(new DisableClickListener());

      expenseValue = (TextView) view.findViewById(ViewIds.trans_balance_expense_value);
      incomeValue = (TextView) view.findViewById(ViewIds.trans_balance_income_value);
      totalBalance = (AutoSizeTextView) view.findViewById(ViewIds.trans_balance_total);

      View expenseGroup = view.findViewById(ViewIds.trans_expense_card);
      View incomeGroup = view.findViewById(ViewIds.trans_income_card);
      final AppBarLayout appBarLayout =
              (AppBarLayout) view.findViewById(ViewIds.trans_appbar);
      final View toolbarCardGroup = view.findViewById(ViewIds.trans_balance_card_group);
      final View totalCardGroup = view.findViewById(ViewIds.trans_balance_total_group);
      // Hands both card groups to the listener, which is called on each offset change of the app
      // bar.
      appBarLayout.addOnOffsetChangedListener(new OffsetChangedListener(toolbarCardGroup, totalCardGroup));
      expenseGroup.setOnClickListener(new ExpenseCardClickListener());
      incomeGroup.setOnClickListener(new IncomeCardClickListener());

      // initialize calendar spinner
      initSpinner(view);

      // initialize recordView
      recordAdapter = new MixedListAdapter(5);
      recordAdapter.listener = new TransItemListener(12, this);

      recyclerGroup = (ViewGroup) view.findViewById(ViewIds.trans_recyclerview_group);
      topGroup = (ViewGroup) view.findViewById(ViewIds.trans_recyclerview_top_group);
      recyclerView = (RecyclerView) view.findViewById(ViewIds.trans_recyclerview);
      App appState = App.componentHolder;
      LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
      recyclerView.setNestedScrollingEnabled(true);
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setAdapter(recordAdapter);

      emptyView = (LinearLayout) view.findViewById(ViewIds.empty_view);
      emptyImgBottom = (ImageView) view.findViewById(ViewIds.empty_img_bottom);
      // Only the bottom image of the empty state is hidden here; the other empty views keep their
      // layout visibility.
      emptyImgBottom.setVisibility(View.GONE);
      emptyImg = (ImageView) view.findViewById(ViewIds.empty_img);
      emptyImgTop = (ImageView) view.findViewById(ViewIds.empty_img_top);
      emptyTitle = (TextView) view.findViewById(ViewIds.empty_title);

      // load records
      loadRecords(false);
   }

   /**
    * The parameter shadows the field of the same name, so deferred reloads pass the field
    * explicitly. The UI update is posted only when the host is a BaseActivity, but the background
    * load always starts, even when the fragment is detached.
    */
   public final void loadRecords(final boolean newRecordOnly) {
      if (getActivity() != null) {
         if (getActivity() instanceof BaseActivity) {
            getActivity().runOnUiThread(new UiUpdateRunnable(this, 0));
         }
      }
      App.instance.cachedExecutor.execute(new TransRecordLoader(this, newRecordOnly));
   }

   /**
    * Works out the allowed groupings from the period type and keeps the current grouping only if
    * it is allowed. A MONTHLY period with DAILY keeps DAILY and offers daily and weekly. A YEARLY
    * period with DAILY falls back to MONTHLY and offers weekly and monthly. DAILY and WEEKLY
    * periods give TYPE_NONE and an empty list, which hides the time group. Any other period type
    * leaves calendarType as it is with no options.
    */
   public final void reloadCalendarType() {
      if (spinnerAdapter == null) {
         return;
      }
      final Cal cal = MoneyDataManager.getInstance().getCal();
      final ArrayList<CalendarType> nonNullTypes = new ArrayList<>();
      if (cal.getType() == CalendarType.TYPE_DAILY) {
         calendarType = CalendarType.TYPE_NONE;
      } else if (cal.getType() == CalendarType.TYPE_WEEKLY) {
         calendarType = CalendarType.TYPE_NONE;
      } else if (cal.getType() == CalendarType.TYPE_MONTHLY) {
         if (calendarType != CalendarType.TYPE_DAILY && calendarType != CalendarType.TYPE_WEEKLY) {
            calendarType = CalendarType.TYPE_DAILY;
         }
         nonNullTypes.add(CalendarType.TYPE_DAILY);
         nonNullTypes.add(CalendarType.TYPE_WEEKLY);
      } else if (cal.getType() == CalendarType.TYPE_YEARLY) {
         if (calendarType != CalendarType.TYPE_MONTHLY && calendarType != CalendarType.TYPE_WEEKLY) {
            calendarType = CalendarType.TYPE_MONTHLY;
         }
         nonNullTypes.add(CalendarType.TYPE_WEEKLY);
         nonNullTypes.add(CalendarType.TYPE_MONTHLY);
      }
      // The adapter's own list is cleared and refilled in place instead of being replaced.
      final ArrayList types = spinnerAdapter.types;
      types.clear();
      types.addAll(nonNullTypes);
      spinnerAdapter.notifyDataSetChanged();
      spinnerAdapter.selectedType = calendarType;
      // The label, and then the records, are refreshed only after calendarType has its final
      // value.
      updateTimeLabel();

      loadRecords(true);
   }

   /**
    * Returns at once while timeText is null, that is, before initSpinner has run. TYPE_NONE hides
    * the whole group, and each other type shows it with its matching string.
    */
   public final void updateTimeLabel() {
      if (timeText == null) {
         return;
      }
      if (calendarType == CalendarType.TYPE_NONE) {
         timeGroup.setVisibility(View.GONE);
         return;
      }
      if (calendarType == CalendarType.TYPE_DAILY) {
         timeGroup.setVisibility(View.VISIBLE);
         timeText.setText(StringIds.global_daily);
      } else if (calendarType == CalendarType.TYPE_WEEKLY) {
         timeGroup.setVisibility(View.VISIBLE);
         timeText.setText(StringIds.global_weekly);
      } else if (calendarType == CalendarType.TYPE_MONTHLY) {
         timeGroup.setVisibility(View.VISIBLE);
         timeText.setText(StringIds.global_monthly);
      } else if (calendarType == CalendarType.TYPE_YEARLY) {
         timeGroup.setVisibility(View.VISIBLE);
         timeText.setText(StringIds.global_yearly);
      }
   }

   /**
    * Posts a UI update with argument 2 on the UI thread; does nothing when the fragment is
    * detached.
    */
   public final void showLoading() {
      if (getActivity() == null) {
         return;
      }
      getActivity().runOnUiThread(new UiUpdateRunnable(this, 2));
   }

   @Override
   public boolean onBackPressed() {
      return super.onBackPressed();
   }

   @Override
   public void onEvent(BusEvent event) {
      final int id = event.code;
      // Dismisses the dialog and reloads the grouping, which loads records itself. 200 ms later it
      // posts a ReloadRunnable carrying the new period label.
      if (id == 203) {
         BaseDialog calendarDialog = this.calendarDialog;
         if (calendarDialog != null) {
            calendarDialog.dismiss();
         }
         final String calLabel = MoneyDataManager.getInstance().getPeriodLabel();
         reloadCalendarType();
         App.instance.mainHandler.postDelayed(new ReloadRunnable(1, this, calLabel), /* delay */ 200L);
      } else if (id == 501) {
         // TextUtils.equals accepts a null message and returns false for it.
         if (TextUtils.equals(event.message, "new")) {
            newRecordOnly = true;
         } else {
            newRecordOnly = false;
         }
         // Loads now when the fragment is visible and otherwise defers. The deferred load uses the
         // stored newRecordOnly value.
         if (isResumed() && !isHidden()) {
            loadRecords(newRecordOnly);
         } else {
            pendingReload = true;
         }
      } else if (id == 506
              || id == 507
              || id == 505) {
         // The loading state shows even when the reload is deferred. A later event 501 can still
         // change newRecordOnly before the deferred load runs.
         showLoading();
         newRecordOnly = false;
         if (isResumed() && !isHidden()) {
            loadRecords(newRecordOnly);
         } else {
            pendingReload = true;
         }
      } else if (id == 508) {
         // No records load here, only the loading state and a UI update with argument 1.
         showLoading();
         if (getActivity() != null) {
            getActivity().runOnUiThread(new UiUpdateRunnable(this, 1));
         }
      }
   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      // The flag is cleared first, so only one deferred reload runs after a hidden period.
      if (!hidden && pendingReload) {
         pendingReload = false;
         loadRecords(newRecordOnly);
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      // Replays the reload with the newRecordOnly value last set by an event.
      if (pendingReload) {
         pendingReload = false;
         loadRecords(newRecordOnly);
      }
   }

   @Override
   public void onStop() {
      super.onStop();
   }

}
