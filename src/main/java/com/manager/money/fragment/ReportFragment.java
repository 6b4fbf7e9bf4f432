/*
 * Runs the report screen: a toolbar shows the current period label, and a tab bar sits over a
 * two-page pager that holds the expense and income chart fragments. initView builds the toolbar,
 * reuses or creates the chart fragments, gives each tab a custom text view, and then schedules a
 * refresh. Bus events refresh the display at once, schedule a debounced refresh, or switch pages.
 * A refresh that arrives while the fragment is hidden or not resumed is held in pendingRefresh and
 * runs later from onResume or onHiddenChanged. normalizeCategories is a static helper that
 * rewrites category totals for display.
 */
package com.manager.money.fragment;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.ads.ScreenResultRunnable;
import com.google.android.material.tabs.TabLayout;
import com.manager.money.App;
import com.manager.money.DimenIds;
import com.manager.money.LayoutResources;
import com.manager.money.MoneyDataManager;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.activity.QuietPageChangeListener;
import com.manager.money.base.BaseDialog;
import com.manager.money.base.BaseFragment;
import com.manager.money.model.ReportCategory;
import com.manager.money.view.CalendarDialog;

import app.report.CalendarClickListener;
import app.report.DisableClickListener;
import app.report.EnableClickListener;
import app.report.NoOpClickListener;
import app.report.ReportClickListener;
import app.report.ReportTabListener;
import app.report.ReportTask;

import app.picker.ReportPagerAdapter;

import events.BusEvent;

import java.util.ArrayList;

public class ReportFragment extends BaseFragment implements View.OnClickListener {

   public TextView titleText;
   public TextView calendarText;

   public TabLayout tabLayout;
   public ViewPager viewPager;
   public ReportPagerAdapter pagerAdapter;

   public ReportChartFragment expenseChartFragment;
   public ReportChartFragment incomeChartFragment;

   public Typeface regularTypeface;
   public Typeface boldTypeface;
   public int unselectedTextSize;
   public int selectedTextSize;
   /**
    * Dismissed on event code 203 when it is non-null; this class never assigns it itself.
    */
   public CalendarDialog calendarDialog = null;
   /**
    * Set when a refresh is needed while the fragment is not resumed or is hidden. onResume or
    * onHiddenChanged(false) clears it and acts on it, so at most one deferred refresh runs however
    * many events piled up.
    */
   public boolean pendingRefresh = false;

   /**
    * One shared instance, so scheduleRefresh can cancel an earlier posting of this same object
    * before it posts again.
    */
   public final ReportTask refreshRunnable = new ReportTask(this, 0);

   /**
    * Rewrites every category in place, and an empty list is left untouched. The grand total is
    * read only from the first element, and all elements end up sharing one adjusted total.
    */
   public static void normalizeCategories(ArrayList<ReportCategory> categories) {
      if (categories.size() > 0) {
         ReportCategory firstCate = categories.get(0);
         double totalSum = firstCate.getTotal();
         // Starts equal to totalSum but is the copy that gets adjusted. totalSum stays unadjusted
         // and is the value stored into each totalOrigin.
         double totalOrigin = firstCate.getTotal();
         // negative category totals are shown as zero and their amount is taken out of the total
         for (int i = 0; i < categories.size(); i++) {
            ReportCategory cate = categories.get(i);
            double value = cate.getCategoryTotal();
            cate.setCategoryTotalOrigin(value);
            cate.setTotalOrigin(totalSum);
            // Example: the first element's total is 100 and the category totals are 60, 50 and
            // -10. The third is set to 0, and totalOrigin becomes 100 - (-10) = 110. Each
            // categoryTotalOrigin keeps 60, 50 or -10, and each totalOrigin keeps 100.
            if (value < 0) {
               cate.setCategoryTotal(0.0);
               totalOrigin -= value;
            }
         }
         // A second pass is needed because the adjusted total is known only after every negative
         // value has been seen. Every category, the first included, gets 110 in the example above.
         for (int i = 0; i < categories.size(); i++) {
            ReportCategory cate = categories.get(i);
            cate.setTotal(totalOrigin);
         }
      }
   }

   @Override
   public int getResID() {
      return LayoutResources.fragment_report;
   }

   @Override
   public void initView(View view) {
      // Both fonts must be loaded before the tab loop below, because setTextViewUnselected does
      // nothing while regularTypeface is null.
      regularTypeface = Typeface.createFromAsset(App.instance.getAssets(), "font/Lato-Regular.ttf");
      boldTypeface = Typeface.createFromAsset(App.instance.getAssets(), "font/Lato-Black.ttf");

      BaseFragment.applyStatusBarHeight(view);

      final View side = view.findViewById(ViewIds.report_toolbar_side);
      titleText = (TextView) view.findViewById(ViewIds.report_toolbar_title);
      final View calendar = view.findViewById(ViewIds.report_toolbar_calendar);
      calendarText = (TextView) view.findViewById(ViewIds.report_toolbar_calendar_text);
      final View next = view.findViewById(ViewIds.report_toolbar_calendar_left);
      final View prev = view.findViewById(ViewIds.report_toolbar_calendar_right);
      final View royalty = view.findViewById(ViewIds.report_toolbar_vip);
      final String calLabel = MoneyDataManager.getInstance().getPeriodLabel();
      calendarText.setText(calLabel);

      // This only posts work to the UI thread, so the refresh runs after initView returns, not
      // inline.
      refreshDisplay();

      royalty.setOnClickListener(new ReportClickListener(this));
      side.setOnClickListener(new NoOpClickListener());
      calendar.setOnClickListener(new CalendarClickListener(this));
      next.setOnClickListener(new EnableClickListener());
      prev.setOnClickListener(new DisableClickListener());

      tabLayout = (TabLayout) view.findViewById(ViewIds.report_tablayout);
      viewPager = (ViewPager) view.findViewById(ViewIds.report_viewpager);

      // After recreation, the child manager may already hold the chart fragments under these tags,
      // so they are reused instead of duplicated.
      FragmentManager fm = getChildFragmentManager();
      Fragment fragment = fm.findFragmentByTag("TAG_REPORT_EXPENSE");
      if (fragment instanceof ReportChartFragment) {
         expenseChartFragment = (ReportChartFragment) fragment;
      }

      fragment = fm.findFragmentByTag("TAG_REPORT_INCOME");
      if (fragment instanceof ReportChartFragment) {
         incomeChartFragment = (ReportChartFragment) fragment;
      }

      // A reused instance is removed synchronously with commitNow, so it is detached before the
      // new adapter takes it. Otherwise a fresh instance is made with argument 0 for expense or 1
      // for income.
      if (expenseChartFragment != null) {
         fm.beginTransaction().remove(expenseChartFragment).commitNow();
      } else {
         expenseChartFragment = ReportChartFragment.newInstance(0);
      }

      if (incomeChartFragment != null) {
         fm.beginTransaction().remove(incomeChartFragment).commitNow();
      } else {
         incomeChartFragment = ReportChartFragment.newInstance(1);
      }

      final int[] tabTitles = new int[]{
              StringIds.input_expense,
              StringIds.input_income
      };

      // These are pixel sizes, which is why the style setters pass COMPLEX_UNIT_PX.
      unselectedTextSize = App.instance.getResources().getDimensionPixelSize(DimenIds.size_14dp);
      selectedTextSize = App.instance.getResources().getDimensionPixelSize(DimenIds.size_16dp);

      // Page order must match tabTitles: index 0 is expense and index 1 is income. Event codes 206
      // and 205 select those indexes.
      pagerAdapter = new ReportPagerAdapter(getChildFragmentManager());
      pagerAdapter.addFragment(expenseChartFragment, getResources().getString(tabTitles[0]));
      pagerAdapter.addFragment(incomeChartFragment, getResources().getString(tabTitles[1]));
      viewPager.setAdapter(pagerAdapter);


      tabLayout.setupWithViewPager(viewPager);
      // setupWithViewPager makes one tab per adapter page, so the indexes line up with tabTitles.
      // Tabs keep no custom view if the fragment has no context.
      for (int i = 0; i < pagerAdapter.pages.size(); i++) {
         TabLayout.Tab tabLayoutTab = tabLayout.getTabAt(i);
         if (getContext() == null) continue;
         TextView tabItem = (TextView) LayoutInflater.from(getContext()).inflate(LayoutResources.layout_tab_item, null);
         tabItem.setText(tabTitles[i]);
         setTextViewUnselected(tabItem);
         if (tabLayoutTab != null) {
            tabLayoutTab.setCustomView(tabItem);
         }
      }

      // With only two pages, a limit of 3 keeps both chart fragments alive when the user switches
      // tabs.
      viewPager.setOffscreenPageLimit(3);
      viewPager.addOnPageChangeListener(new QuietPageChangeListener(2));

      tabLayout.addOnTabSelectedListener(new ReportTabListener(this));

      viewPager.setCurrentItem(0);

      // This delayed refresh comes on top of the immediate refreshDisplay call above.
      scheduleRefresh();
   }

   /**
    * Debounces the refresh. A call made within 300 ms of an earlier one cancels the pending post,
    * so only the last call runs refreshRunnable, 300 ms after it.
    */
   public final void scheduleRefresh() {
      App.instance.mainHandler.removeCallbacks(refreshRunnable);
      App.instance.mainHandler.postDelayed(refreshRunnable, /* delay */ 300L);
   }

   /**
    * Does nothing when the fragment is detached from its activity.
    */
   public final void refreshDisplay() {
      if (getActivity() == null) {
         return;
      }
      getActivity().runOnUiThread(new ReportTask(this, 1));
   }

   @Override
   public void onClick(View v) {
      final int id = v.getId();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public void onEvent(BusEvent event) {
      int eventId = event.code;
      // Dismisses the calendar dialog, reads the period label again and schedules a refresh. 200
      // ms later it posts a runnable carrying the new label, while the refresh itself fires at 300
      // ms.
      if (eventId == 203) {
         BaseDialog calendarDialog = this.calendarDialog;
         if (calendarDialog != null) {
            calendarDialog.dismiss();
         }
         final String calLabel = MoneyDataManager.getInstance().getPeriodLabel();
         scheduleRefresh();
         App.instance.mainHandler.postDelayed(new ScreenResultRunnable(this, calLabel, false, 29), /* delay */ 200L);
      } else if (eventId == 501 || eventId == 502) {
         if (isResumed() && !isHidden()) {
            scheduleRefresh();
         } else {
            pendingRefresh = true;
         }
      } else if (eventId == 506 || eventId == 507 || eventId == 505) {
         // refreshDisplay runs whether or not the fragment is visible; only the debounced refresh
         // is deferred.
         refreshDisplay();
         if (isResumed() && !isHidden()) {
            scheduleRefresh();
         } else {
            pendingRefresh = true;
         }
      } else if (eventId == 508) {
         refreshDisplay();
      } else if (eventId == 206 && viewPager != null) {
         viewPager.setCurrentItem(0);
      } else if (eventId == 205 && viewPager != null) {
         viewPager.setCurrentItem(1);
      }
   }


   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      // Only the change to visible uses the flag. It is cleared before scheduling so that a later
      // event can set it again.
      if (!hidden && pendingRefresh) {
         pendingRefresh = false;
         scheduleRefresh();
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      // Covers the case where the fragment was not resumed when the event came.
      if (pendingRefresh) {
         pendingRefresh = false;
         scheduleRefresh();
      }
   }

   /**
    * Applies the bold font and the larger size to a tab's custom view. Non-TextView input is
    * ignored, and so are calls made before initView loaded the fonts.
    */
   public void setTextViewSelected(View textView) {
      if (textView == null) {
         return;
      }
      if (!(textView instanceof TextView)) {
         return;
      }
      TextView tv = (TextView) textView;
      if (boldTypeface != null) {
         tv.setTypeface(boldTypeface, Typeface.NORMAL);
         tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
      }
   }

   /**
    * Used for unselected tabs and during tab setup in initView. It likewise does nothing until
    * regularTypeface is loaded.
    */
   public void setTextViewUnselected(View textView) {
      if (!(textView instanceof TextView)) {
         return;
      }
      TextView tv = (TextView) textView;
      if (regularTypeface != null) {
         tv.setTypeface(regularTypeface, Typeface.BOLD);
         tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
      }
   }
}
