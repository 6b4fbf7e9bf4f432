/*
 * Runs the screen for entering or editing one transaction. Three pager pages (expense, income and
 * transfer) all edit the same Trans object, and this activity is their callback hub. Each change a
 * page reports is written into that Trans and then passed on to the pages so they stay in step.
 * initView works out which Trans to edit from the launch Intent and builds the pages, the optional
 * first-run guide and the calculator; onResume loads and shows a banner ad. A successful save
 * closes the screen, while continue saves, keeps the Trans in MoneyDataManager and relaunches this
 * activity with a copy so another entry can follow.
 */
package com.manager.money.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxAdView;
import src.ad.adapters.AdShowCounter;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.manager.money.App;
import com.manager.money.DimenIds;
import com.manager.money.DrawableResources;
import com.manager.money.LayoutResources;
import com.manager.money.MoneyDataManager;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.base.BaseActivity;
import com.manager.money.base.BaseInputFragment;
import com.manager.money.fragment.InputFragment;
import com.manager.money.model.Account;
import com.manager.money.model.Ledger;
import com.manager.money.model.Trans;
import com.manager.money.view.CalculatorView;
import com.manager.money.view.ToolbarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Objects;

import app.picker.ReportPagerAdapter;
import app.analytics.AnalyticsLogger;
import callback.InputFragmentCallback;
import core.AppInstance;
import events.BusEvent;
import app.settings.OptionLists;
import app.preferences.AppPreferences;
import app.analytics.AnalyticsLogger;
import src.ad.adapters.AdAdapter2;
import src.ad.adapters.AdAdapters;
import app.dialog.AdManager;

/**
 * The pages report their edits through the InputFragmentCallback methods, and onClick handles the
 * continue and save buttons.
 */
public class InputActivity extends BaseActivity implements View.OnClickListener, InputFragmentCallback {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Amount text being entered. initView seeds it from the Trans, applyPendingOperation
     * overwrites it, and both buttons parse it into the Trans amount, using 0.0 when it does not
     * parse.
     */
    public final StringBuffer amountBuffer = new StringBuffer();
    public final StringBuffer expressionBuffer = new StringBuffer();
    /**
     * Operand texts read by applyPendingOperation; an empty or unparsable buffer counts as 0.0
     * there.
     */
    public final StringBuffer firstOperandBuffer = new StringBuffer();
    public final StringBuffer secondOperandBuffer = new StringBuffer();

    public View adView;
    public CardView adContainer;
    public CalculatorView calculatorView;
    public View guideGroup;

    public ViewPager viewPager;
    public TabLayout tabLayout;

    public ReportPagerAdapter pagerAdapter;

    public int unselectedTextSize;
    public int selectedTextSize;

    /**
     * Pending calculator operator. Only PLUS and MINUS change the amount in applyPendingOperation;
     * NONE and any other value leave it as it is.
     */
    public CalculatorView.LastCommand lastCommand = CalculatorView.LastCommand.NONE;

    /**
     * The single Trans handed to all three pages through setInitData; each callback below mutates
     * this same object.
     */
    public Trans trans = null;
    /**
     * True when creating a record (no record in the Intent, or a copy made for source "new").
     * False when editing, which switches the toolbar to edit mode with a delete button.
     */
    public boolean isNewTrans = false;

    /**
     * isAdLoaded becomes true once a banner view has been placed. isAdRefreshable is true only
     * while the shown banner has type lovin_banner. onResume asks for a new banner when nothing is
     * loaded or the current one is refreshable.
     */
    public boolean isAdLoaded = false;
    public boolean isAdRefreshable = false;

    /**
     * Pages 0, 1 and 2 of the pager, created with newInstance(0), (1) and (2) and titled expense,
     * income and transfer in that order.
     */
    public InputFragment expenseFragment;
    public InputFragment incomeFragment;
    public InputFragment transferFragment;

    /**
     * Computes first operand plus or minus second operand and writes the formatted result over
     * amountBuffer. An operand that fails to parse, including an empty buffer, is taken as 0.0.
     * Example: first "12.5", second "3" and PLUS give 15.5, so amountBuffer is replaced with
     * AdManager.formatDouble(15.5). MINUS with an empty second buffer gives 12.5. Any other
     * lastCommand leaves amountBuffer untouched.
     */
    public static void applyPendingOperation(InputActivity activity) {
        Double firstValue = 0.0;
        try {
            firstValue = Double.parseDouble(activity.firstOperandBuffer.toString());
        } catch (Exception ignored) {
        }

        Double secondValue = 0.0;
        try {
            secondValue = Double.parseDouble(activity.secondOperandBuffer.toString());
        } catch (Exception ignored) {
        }

        String result;
        if (activity.lastCommand == CalculatorView.LastCommand.PLUS) {
            result = AdManager.formatDouble(firstValue + secondValue);
            // The buffer is cleared before appending, so the result replaces the previous amount
            // instead of extending it.
            activity.amountBuffer.delete(0, activity.amountBuffer.length());
            activity.amountBuffer.append(result);
        } else if (activity.lastCommand == CalculatorView.LastCommand.MINUS) {
            result = AdManager.formatDouble(firstValue - secondValue);
            activity.amountBuffer.delete(0, activity.amountBuffer.length());
            activity.amountBuffer.append(result);
        }
    }

    @Override
    public final boolean isAccountManagerActivity() {
        return true;
    }

    /**
     * Returns the page the pager is showing, or null when initView has not yet built the adapter
     * or that page is not a BaseInputFragment. Both buttons in onClick do nothing on null.
     */
    public BaseInputFragment getInputFragment() {
        if (pagerAdapter != null && viewPager != null) {
            Fragment fragment = pagerAdapter.getFragment(viewPager.getCurrentItem());
            if (fragment instanceof BaseInputFragment) {
                return (BaseInputFragment) fragment;
            }
        }

        return null;
    }

    @Override
    public int getResID() {
        return LayoutResources.activity_input;
    }

    @Override
    public void initView(View viewRoot) {
        //advert banner
        if (!App.instance.shouldShowAppOpen()) {
            long nowTime = System.currentTimeMillis();
            AppPreferences prefs = App.instance.userPrefs;
            // 15 * 60 * 1000 = 900000 ms. The "save" ad is preloaded only when more than that has
            // passed since the time returned by getAdLastTimeSave().
            if (nowTime - prefs.getAdLastTimeSave() > 15 * 60 * 1000) {
                // preload the "save" ad
                AdAdapters.getAdLoader(this, "save").preloadAd(this);
            }

            // preload the create banner if none is cached
            if (!AdAdapters.getAdLoader(this, "create_real_banner").hasCachedAd()) {
                AdAdapters.getAdLoader(this, "create_real_banner").preloadAd(this);
            }
        }
        // Banner container used by showBannerAd; when it is null, no banner view is ever attached.
        this.adContainer = findViewById(ViewIds.ad_container_his);

        this.guideGroup = findViewById(ViewIds.input_guide_group);
        // The guide appears only when no transaction has been saved (save count at most 0 and
        // saved flag false) and the guide has not been marked as shown. The else branch marks it
        // shown, so later visits skip it.
        if (App.instance.userPrefs.getTransSaveCount() <= 0
                && !App.instance.userPrefs.getInputGuideShowed()
                && !App.instance.userPrefs.getTransSaved()) {
            this.guideGroup.setVisibility(View.VISIBLE);

            ToolbarView mToolbarGuide = findViewById(ViewIds.input_guide_toolbar);
            mToolbarGuide.setToolbarTitle(StringIds.input_tran);

            //bottom guide
            TabLayout mTabLayoutGuide = findViewById(ViewIds.input_guide_tablayout);
            final int[] tabTitles = new int[]{
                    StringIds.input_expense,
                    StringIds.input_income,
                    StringIds.input_transfer
            };
            // Both sizes must be set before the tabs are styled, because setTextViewSelected and
            // setTextViewUnselected apply them as pixel values.
            this.unselectedTextSize = App.instance.getResources().getDimensionPixelSize(DimenIds.size_14dp);
            this.selectedTextSize = App.instance.getResources().getDimensionPixelSize(DimenIds.size_16dp);
            // The guide's tab bar is decorative: three empty tabs get the same kind of custom
            // label as the real tabs, with the first styled as selected. Any exception here is
            // only recorded in Crashlytics and the guide setup continues.
            try {
                mTabLayoutGuide.addTab(mTabLayoutGuide.newTab());
                mTabLayoutGuide.addTab(mTabLayoutGuide.newTab());
                mTabLayoutGuide.addTab(mTabLayoutGuide.newTab());
                for (int i = 0; i < mTabLayoutGuide.getTabCount(); i++) {
                    TabLayout.Tab tab = mTabLayoutGuide.getTabAt(i);
                    TextView view = (TextView) LayoutInflater.from(this).inflate(LayoutResources.layout_tab_item, null);
                    view.setText(tabTitles[i]);
                    if (i == 0) {
                        setTextViewSelected(view);
                    } else {
                        setTextViewUnselected(view);
                    }
                    if (tab != null) {
                        tab.setCustomView(view);
                    }
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("initGuide ", e.getCause()));
            }

            //date
            TextView dateTip = findViewById(ViewIds.input_date_text);
            String dateString = AdManager.formatDate(System.currentTimeMillis());
            long currentMillis = System.currentTimeMillis();
            int[] CALENDAR_WEEK_IDS = OptionLists.calendarWeekIds;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(currentMillis);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Subtracting 1 gives an index 0 to
            // 6 into calendarWeekIds; for example, Wednesday (4) reads entry 3.
            int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            dateTip.setText(App.instance.getResources().getString(CALENDAR_WEEK_IDS[weekday]) + " " + dateString);

            final View input_amount_group_div = findViewById(ViewIds.input_amount_group_div);
            final View input_amount_group = findViewById(ViewIds.input_amount_group);
            final View input_category_group_div = findViewById(ViewIds.input_category_group_div);
            final View input_category_group = findViewById(ViewIds.input_category_group);
            final View input_payment_from_group_div = findViewById(ViewIds.input_payment_from_group_div);
            final View input_payment_from_group = findViewById(ViewIds.input_payment_from_group);
            final View input_date_group_div = findViewById(ViewIds.input_date_group_div);
            final View input_loop_group_div = findViewById(ViewIds.input_loop_group_div);
            final View input_note_group_div = findViewById(ViewIds.input_note_group_div);

            View bubble_2 = findViewById(ViewIds.input_guide_bubble_1);
            View bubble_3 = findViewById(ViewIds.input_guide_bubble_2);
            View bubble_4 = findViewById(ViewIds.input_guide_bubble_3);
            View bubble_5 = findViewById(ViewIds.input_guide_bubble_4);
            View bubble_6 = findViewById(ViewIds.input_guide_bubble_5);
            final View bubble_7 = findViewById(ViewIds.input_guide_bubble_6);
            final View btn_next_1 = findViewById(ViewIds.input_guide_next_1);
            final View btn_next_2 = findViewById(ViewIds.input_guide_next_2);

            // First guide step: bubble_2 to bubble_4 and the first next button are visible, while
            // the remaining bubbles and the second button are hidden.
            bubble_2.setVisibility(View.VISIBLE);
            bubble_3.setVisibility(View.VISIBLE);
            bubble_4.setVisibility(View.VISIBLE);
            bubble_5.setVisibility(View.GONE);
            bubble_6.setVisibility(View.GONE);
            bubble_7.setVisibility(View.GONE);
            btn_next_1.setVisibility(View.VISIBLE);
            btn_next_2.setVisibility(View.GONE);

            // Every bubble, button and form group view is handed to GuideNextListener.
            // onBackPressed looks up the same views again to step through the guide itself.
            btn_next_1.setOnClickListener(new GuideNextListener(bubble_2,bubble_3,bubble_4,
                    bubble_5,bubble_6,bubble_7,btn_next_1,btn_next_2,
                    input_amount_group_div,input_amount_group,input_category_group_div,
                    input_category_group,input_payment_from_group_div,input_payment_from_group,
                    input_date_group_div,input_loop_group_div,input_note_group_div));

            btn_next_2.setOnClickListener(new AdCloseListener(this));
        } else {
            App.instance.userPrefs.setInputGuideShowed(true);
            this.guideGroup.setVisibility(View.GONE);
        }

        // Resolution order: a Trans parcel under "info" wins. Otherwise the "id" extra is matched
        // against MoneyDataManager.currentTrans, and an id of 0 builds a fresh Trans. With source
        // "new", a found record is replaced by copyContinue() and treated as new.
        trans = null;
        Intent intent = getIntent();
        if (null != intent) {
            // A missing id extra reads as 0, which leads to a fresh Trans when no parcel is
            // present either.
            long id = intent.getLongExtra("id", 0);
            Parcelable parcelableExtra = intent.getParcelableExtra("info");
            String flag = intent.getStringExtra("source");
            if (null != parcelableExtra && parcelableExtra instanceof Trans) {
                trans = (Trans) parcelableExtra;
                if (!TextUtils.isEmpty(flag) && TextUtils.equals("new", flag)) {
                    isNewTrans = true;
                    trans = trans.copyContinue();
                }
            }

            if (null == trans) {
                if (id != 0) {
                    MoneyDataManager dataManager = MoneyDataManager.getInstance();
                    Trans currentTrans = dataManager.currentTrans;
                    // The id is compared with a createTime. Only the record cached in currentTrans
                    // can be found this way, so a mismatch leaves trans null and the screen is
                    // closed further down.
                    if (currentTrans != null && currentTrans.getCreateTime() == id) {
                        trans = dataManager.currentTrans;
                    } else {
                        trans = null;
                    }
                    if (trans != null && !TextUtils.isEmpty(flag) && TextUtils.equals("new", flag)) {
                        isNewTrans = true;
                        trans = trans.copyContinue();
                    }
                } else {
                    // Fresh record: create and update time are both now, the amount is 0, the
                    // ledger is the current one and the date is normalized through
                    // AdManager.normalizeTime.
                    isNewTrans = true;
                    long currentMillis = System.currentTimeMillis();
                    Ledger ledger = MoneyDataManager.getInstance().getCurrentLedger();
                    trans = new Trans();
                    trans.setCreateTime(currentMillis);
                    trans.setUpdateTime(currentMillis);
                    trans.setLedgerId(ledger.getCreateTime());
                    trans.setAmount(0);
                    trans.setCreateDate(AdManager.normalizeTime(System.currentTimeMillis()));

                    ArrayList<Account> accounts = MoneyDataManager.getInstance().getAccounts();
                    // Sorting decides which account counts as first. The loop takes the first
                    // account of type 0 for payFrom and the first of type 1 for payTo, each with
                    // status not -1, and never overwrites a choice once made.
                    Collections.sort(accounts);
                    for (int i = 0; i < accounts.size(); i++) {
                        Account account = accounts.get(i);
                        if (trans.getPayFrom() == 0 && account.getType() == 0 && account.getStatus() != -1) {
                            trans.setPayFrom(account.getCreateTime());
                        }

                        if (trans.getPayTo() == 0 && account.getType() == 1 && account.getStatus() != -1) {
                            trans.setPayTo(account.getCreateTime());
                        }
                    }
                    // When one side found no account, the other side's id is copied to both.
                    // Example: payFrom 5 and payTo 0 give max 5, so both become 5. With no
                    // eligible accounts, both stay 0.
                    if (trans.getPayFrom() == 0 || trans.getPayTo() == 0) {
                        long payValue = Math.max(trans.getPayFrom(), trans.getPayTo());
                        trans.setPayFrom(payValue);
                        trans.setPayTo(payValue);
                    }
                }
            }
        }

        // finish() does not stop this method, so a blank Trans is still assigned to keep the rest
        // of initView from dereferencing null.
        if (null == trans) {
            trans = new Trans();
            FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("input trans error"));
            finish();
        } else {
            // Recurring records (loop not 0) show their loop creation date in place of the stored
            // create date.
            if (trans.getLoop() != 0) {
                trans.setCreateDate(trans.getLoopCreateDate());
            }
        }

        ToolbarView toolbarView = findViewById(ViewIds.toolbar);
        // The delete button appears only when editing; InputRight2Listener receives its clicks.
        if (isNewTrans) {
            toolbarView.setToolbarTitle(StringIds.input_tran);
        } else {
            toolbarView.setToolbarTitle(StringIds.input_tran_edit);
            toolbarView.setToolbarRightBtn2Show(true);
            toolbarView.setToolbarRightBtn2Res(DrawableResources.ic_action_delete);
        }
        toolbarView.setOnToolbarClickListener(new InputToolbarListener(this));
        toolbarView.setOnToolbarRight2ClickListener(new InputRight2Listener(this));

        //bottom TabLayout
        tabLayout = findViewById(ViewIds.input_tablayout);

        //ViewPager
        viewPager = findViewById(ViewIds.input_viewpager);

        FragmentManager fragmentManager = getSupportFragmentManager();

        // After the activity is recreated, the fragment manager may still hold pages under these
        // tags. Such an instance is removed from the manager and then reused; otherwise a new page
        // is created.
        Fragment fragment2 = fragmentManager.findFragmentByTag("TAG_INPUT_EXPENSE");

        if (fragment2 instanceof InputFragment) {
            expenseFragment = (InputFragment) fragment2;
        }

        Fragment incomeFragment2 = fragmentManager.findFragmentByTag("TAG_INPUT_INCOME");

        if (incomeFragment2 instanceof InputFragment) {
            incomeFragment = (InputFragment) incomeFragment2;
        }

        Fragment transferFragment2 = fragmentManager.findFragmentByTag("TAG_INPUT_TRANSFER");

        if (transferFragment2 instanceof InputFragment) {
            transferFragment = (InputFragment) transferFragment2;
        }

        if (this.expenseFragment != null) {
            fragmentManager.beginTransaction().remove(this.expenseFragment).commit();
        } else {
            this.expenseFragment = InputFragment.newInstance(0);
        }

        if (this.incomeFragment != null) {
            fragmentManager.beginTransaction().remove(this.incomeFragment).commit();
        } else {
            this.incomeFragment = InputFragment.newInstance(1);
        }

        if (this.transferFragment != null) {
            fragmentManager.beginTransaction().remove(this.transferFragment).commit();
        } else {
            this.transferFragment = InputFragment.newInstance(2);
        }

        // All three pages report to this activity and receive the same Trans instance, so an edit
        // made through one page is visible to the others.
        this.expenseFragment.setOnActionCallback(this);
        this.incomeFragment.setOnActionCallback(this);
        this.transferFragment.setOnActionCallback(this);

        this.expenseFragment.setInitData(isNewTrans, trans);
        this.incomeFragment.setInitData(isNewTrans, trans);
        this.transferFragment.setInitData(isNewTrans, trans);

        final int[] tabTitles = new int[]{
                StringIds.input_expense,
                StringIds.input_income,
                StringIds.input_transfer
        };
        this.unselectedTextSize = App.instance.getResources().getDimensionPixelSize(DimenIds.size_14dp);
        this.selectedTextSize = App.instance.getResources().getDimensionPixelSize(DimenIds.size_16dp);
        // Pages are added in expense, income, transfer order. That order must match tabTitles and
        // the type switch further down that picks the starting page.
        this.pagerAdapter = new ReportPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(this.expenseFragment, getResources().getString(tabTitles[0]));
        pagerAdapter.addFragment(this.incomeFragment, getResources().getString(tabTitles[1]));
        pagerAdapter.addFragment(this.transferFragment, getResources().getString(tabTitles[2]));
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager creates one tab per page, so tab i gets its own custom TextView; only
        // tab 0 starts styled as selected.
        for (int i = 0; i < pagerAdapter.fragmentList.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TextView view = (TextView) LayoutInflater.from(this).inflate(LayoutResources.layout_tab_item, null);
            view.setText(tabTitles[i]);
            if (i == 0) {
                setTextViewSelected(view);
            } else {
                setTextViewUnselected(view);
            }

            if (tab != null) {
                tab.setCustomView(view);
            }
        }

        // With three pages, a limit of 3 keeps every other page retained while one is shown.
        viewPager.setOffscreenPageLimit(tabTitles.length);

        QuietPageChangeListener quietPageChangeListener = new QuietPageChangeListener(1);
        viewPager.addOnPageChangeListener(quietPageChangeListener);

        tabLayout.addOnTabSelectedListener(new InputTabSelectedListener(this));

        //initialize number
        double number = trans.getAmount();
        // A zero amount is shown as the plain text "0" rather than formatted. Every page then
        // receives the amount and the still empty expression through onDightChange.
        if (number == 0) {
            amountBuffer.append("0");
        } else {
            amountBuffer.append(AdManager.formatDouble(trans.getAmount()));
        }

        final StringBuffer amount = amountBuffer;
        final StringBuffer expression = expressionBuffer;

        if (null != pagerAdapter) {
            for (int i = 0; i < pagerAdapter.fragmentList.size(); i++) {
                Fragment fragment = pagerAdapter.getFragment(i);
                if (fragment instanceof BaseInputFragment) {
                    ((BaseInputFragment) fragment).onDightChange(amount.toString(), expression.toString());
                }
            }
        }

        // The starting page follows the Trans type: 0 opens page 0, 1 opens page 1, and any other
        // type opens page 2. The jump is not animated.
        int position = 1;
        if (trans != null) {
            switch (trans.getType()) {
                case 0:
                    position = 0;
                    break;
                case 1:
                    position = 1;
                    break;
                default:
                    position = 2;
                    break;
            }
            viewPager.setCurrentItem(position, false);
        }

        final View input_continue = findViewById(ViewIds.input_continue);
        final View input_save = findViewById(ViewIds.input_save);
        calculatorView = findViewById(ViewIds.input_calculator);

        input_continue.setOnClickListener(this);
        input_save.setOnClickListener(this);
        // The layout listener added here is removed again in onDestroy.
        calculatorView.addOnGlobalLayoutListener();
        calculatorView.setOnCalculatorClickListener(new CalculatorClickListener(this));

        updateStatusBarHeight();
        initNavigationBar();

        AnalyticsLogger.getInstance().logEvent("trans_page_show");
    }

    /**
     * Replaces the banner in adContainer with the view from adAdapter, first stopping auto-refresh
     * on a previous refreshing view. If the new view or the container is null, nothing is shown
     * and the flags keep their old values.
     */
    public final void showBannerAd(AdAdapter2 adAdapter) {
        if (adView != null) {
            if (isAdRefreshable) {
                // pause refresh
                try {
                    ((MaxAdView) adView).stopAutoRefresh();
                } catch (Exception e) {
                }
            }
        }

        adView = adAdapter.getView(this);

        if (adView != null && adContainer != null) {
            adContainer.removeAllViews();
            adContainer.addView(adView);
            adContainer.setVisibility(View.VISIBLE);
            AnalyticsLogger.reportAdShown(AnalyticsLogger.getInstance(), "home_bottom");
            AdShowCounter.getInstance().countShow(adAdapter, "home_bottom");

            isAdLoaded = true;
            // Only a lovin_banner is set to refresh itself, and it also triggers a load of
            // main_real_banner and a preload of applovin_banner. Any other type clears
            // isAdRefreshable and preloads create_real_banner, unless the type is ab_banner_h.
            if ("lovin_banner".equals(adAdapter.getAdType())) {
                // Start banner automatic refresh
                try {
                    ((MaxAdView) adView).startAutoRefresh();
                } catch (Exception ignore) {
                }
                isAdRefreshable = true;
                // load the main banner
                AdAdapters.getAdLoader(this, "main_real_banner").loadAd(this, 1, new BannerAdLoader(this, 1));

                // preload the AppLovin banner
                AdAdapters.getAdLoader(this, "applovin_banner").preloadAd(this);
            } else {
                isAdRefreshable = false;
                // preload the create banner
                if (!adAdapter.getAdType().equals("ab_banner_h")) {
                    AdAdapters.getAdLoader(this, "create_real_banner").preloadAd(this);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is consumed in layers: first by the guide, then by an open calculator, and only
        // then does it post event 209 and leave the screen.
        if (this.guideGroup != null && this.guideGroup.getVisibility() == View.VISIBLE) {
            final View btn_next_1 = findViewById(ViewIds.input_guide_next_1);
            final View btn_next_2 = findViewById(ViewIds.input_guide_next_2);

            final View input_amount_group_div = findViewById(ViewIds.input_amount_group_div);
            final View input_amount_group = findViewById(ViewIds.input_amount_group);
            final View input_category_group_div = findViewById(ViewIds.input_category_group_div);
            final View input_category_group = findViewById(ViewIds.input_category_group);
            final View input_payment_from_group_div = findViewById(ViewIds.input_payment_from_group_div);
            final View input_payment_from_group = findViewById(ViewIds.input_payment_from_group);
            final View input_date_group_div = findViewById(ViewIds.input_date_group_div);
            final View input_loop_group_div = findViewById(ViewIds.input_loop_group_div);
            final View input_note_group_div = findViewById(ViewIds.input_note_group_div);

            View bubble_2 = findViewById(ViewIds.input_guide_bubble_1);
            View bubble_3 = findViewById(ViewIds.input_guide_bubble_2);
            View bubble_4 = findViewById(ViewIds.input_guide_bubble_3);
            View bubble_5 = findViewById(ViewIds.input_guide_bubble_4);
            View bubble_6 = findViewById(ViewIds.input_guide_bubble_5);
            View bubble_7 = findViewById(ViewIds.input_guide_bubble_6);

            // From the first guide step, back moves to the second. bubble_2 to bubble_4 and the
            // first button hide, bubble_5 to bubble_7 and the second button show, and the form
            // group views are hidden. From the second step, back closes the guide and records it
            // as shown.
            if (btn_next_1 != null && btn_next_1.getVisibility() == View.VISIBLE) {
                bubble_2.setVisibility(View.GONE);
                bubble_3.setVisibility(View.GONE);
                bubble_4.setVisibility(View.GONE);
                bubble_5.setVisibility(View.VISIBLE);
                bubble_6.setVisibility(View.VISIBLE);
                bubble_7.setVisibility(View.VISIBLE);
                btn_next_1.setVisibility(View.GONE);
                btn_next_2.setVisibility(View.VISIBLE);

                input_amount_group_div.setVisibility(View.GONE);
                input_amount_group.setVisibility(View.GONE);
                input_category_group_div.setVisibility(View.GONE);
                input_category_group.setVisibility(View.GONE);
                input_payment_from_group_div.setVisibility(View.GONE);
                input_payment_from_group.setVisibility(View.GONE);
                input_date_group_div.setVisibility(View.GONE);
                input_loop_group_div.setVisibility(View.GONE);
                input_note_group_div.setVisibility(View.GONE);
            } else {
                App.instance.userPrefs.setInputGuideShowed(true);
                this.guideGroup.setVisibility(View.GONE);
            }
            return;
        }

        // An open calculator is closed, and every page's input highlight turned off, instead of
        // leaving the screen.
        if (this.calculatorView != null && this.calculatorView.getVisibility() == View.VISIBLE) {
            this.calculatorView.show(false);

            if (null != pagerAdapter) {
                for (int i = 0; i < pagerAdapter.fragmentList.size(); i++) {
                    Fragment fragment = pagerAdapter.getFragment(i);
                    if (fragment instanceof BaseInputFragment) {
                        ((BaseInputFragment) fragment).onInputHighlightChange(false);
                    }
                }
            }
            return;
        }

        BusEvent.post(209, null, null);
        super.onBackPressed();
    }

    /**
     * Shows or hides the calculator and sets every page's input highlight to match.
     */
    @Override
    public void onCalculatorShow(boolean isShow) {
        if (this.calculatorView != null) {
            this.calculatorView.show(isShow);
        }

        if (null != pagerAdapter) {
            for (int i = 0; i < pagerAdapter.fragmentList.size(); i++) {
                Fragment fragment = pagerAdapter.getFragment(i);
                if (fragment instanceof BaseInputFragment) {
                    ((BaseInputFragment) fragment).onInputHighlightChange(isShow);
                }
            }
        }
    }

    /**
     * Both buttons parse amountBuffer into the Trans (0.0 if it does not parse) and let the
     * current page check and store it. Nothing else happens when there is no current page or the
     * page returns false. When editing, trans_edit_save is logged for either button.
     */
    @Override
    public void onClick(View v) {
        double value;
        if (v.getId() == ViewIds.input_continue) {
            if (!isNewTrans) {
                AnalyticsLogger.getInstance().logEvent("trans_edit_save");
            }

            BaseInputFragment inputFragment = this.getInputFragment();
            if (null != inputFragment) {
                try {
                    value = Double.parseDouble(amountBuffer.toString());
                } catch (Exception ignored) {
                    value = 0.0;
                }
                trans.setAmount(value);
                // On continue, the saved Trans is kept in MoneyDataManager.currentTrans and a new
                // InputActivity is started with source "new". That makes the new screen open a
                // copyContinue() of this record as a new entry.
                if (inputFragment.onContinueClicked(trans)) {
                    AdManager.showToast(StringIds.input_save_success);

                    // remember the saved transaction for the next screen
                    MoneyDataManager.getInstance().currentTrans = trans;

                    try {
                        Intent intent = new Intent(InputActivity.this, InputActivity.class);
                        intent.putExtra("id", trans.getCreateTime());
                        intent.putExtra("info", trans);
                        intent.putExtra("source", "new");
                        startActivity(intent);
                    } catch (Exception e) {
                        Intent intent = new Intent(InputActivity.this, InputActivity.class);
                        intent.putExtra("id", trans.getCreateTime());
                        intent.putExtra("source", "new");
                        startActivity(intent);
                    }
                    // finish() only schedules the close, so the analytics events below are still
                    // logged.
                    finish();

                    if (viewPager != null) {
                        AnalyticsLogger.getInstance().logEvent("trans_continue");
                        switch (viewPager.getCurrentItem()) {
                            case 0:
                                AnalyticsLogger.getInstance().logEvent("trans_expense_continue");
                                break;
                            case 1:
                                AnalyticsLogger.getInstance().logEvent("trans_income_continue");
                                break;
                            case 2:
                                AnalyticsLogger.getInstance().logEvent("trans_transfer_continue");
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        } else if (v.getId() == ViewIds.input_save) {
            if (!isNewTrans) {
                AnalyticsLogger.getInstance().logEvent("trans_edit_save");
            }

            BaseInputFragment inputFragment = this.getInputFragment();
            if (null != inputFragment) {
                try {
                    value = Double.parseDouble(amountBuffer.toString());
                } catch (Exception ignored) {
                    value = 0.0;
                }

                trans.setAmount(value);
                if (inputFragment.onSaveClicked(trans)) {
                    if (viewPager != null) {
                        AnalyticsLogger.getInstance().logEvent("trans_save");
                        switch (viewPager.getCurrentItem()) {
                            case 0:
                                AnalyticsLogger.getInstance().logEvent("trans_expense_save");
                                break;
                            case 1:
                                AnalyticsLogger.getInstance().logEvent("trans_income_save");
                                break;
                            case 2:
                                AnalyticsLogger.getInstance().logEvent("trans_transfer_save");
                                break;
                            default:
                                break;
                        }
                    }
                    // A successful save posts event 209, the same code that back posts when
                    // leaving, and then closes the screen.
                    BusEvent.post(209, null, null);
                    finish();
                }
            }
        }
    }

    /**
     * Each of these callbacks writes the change into the shared Trans and then forwards it to
     * every page, including the page that reported it.
     */
    @Override
    public void onDateChanged(long createDate) {
        trans.setCreateDate(createDate);
        if (null != pagerAdapter) {
            for (int i = 0; i < pagerAdapter.fragmentList.size(); i++) {
                Fragment fragment = pagerAdapter.getFragment(i);
                if (fragment instanceof BaseInputFragment) {
                    ((BaseInputFragment) fragment).onDateChanged(createDate);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.calculatorView != null) {
            this.calculatorView.removeGlobalLayoutListener();
        }
    }

    @Override
    public void onEvent(BusEvent event) {
        int what = event.code;
        // Only event code 207 is handled, by posting a NoteImageCleaner with argument 0 to the UI
        // thread.
        if (what == 207) {
            runOnUiThread(new NoteImageCleaner(this,0));
        }
    }

    @Override
    public void onLoopChanged(int loop) {
        trans.setLoop(loop);

        if (null != pagerAdapter) {
            for (int i = 0; i < pagerAdapter.fragmentList.size(); i++) {
                Fragment fragment = pagerAdapter.getFragment(i);
                if (fragment instanceof BaseInputFragment) {
                    ((BaseInputFragment) fragment).onLoopChanged(loop);
                }
            }
        }
    }

    @Override
    public void onNoteChanged(int type, String text) {
        // An unchanged note stops here without notifying any page; TextUtils.equals also treats
        // two nulls as equal.
        if (TextUtils.equals(text, trans.getNote())) {
            return;
        }

        trans.setNote(text);

        if (null != pagerAdapter) {
            for (int i = 0; i < pagerAdapter.fragmentList.size(); i++) {
                Fragment fragment = pagerAdapter.getFragment(i);
                if (fragment instanceof BaseInputFragment) {
                    BaseInputFragment inputFragment = (BaseInputFragment) fragment;
                    // Pages whose getType() equals the reported type are skipped; the others
                    // receive the new text.
                    if (type != inputFragment.getType()) {
                        inputFragment.onNoteChanged(text);
                    }
                }
            }
        }
    }

    @Override
    public void onNoteImgChanged(Uri uri) {
        // The Uri is stored in its string form, both in the Trans and in each page.
        trans.setNoteImg(uri.toString());

        if (null != pagerAdapter) {
            for (int i = 0; i < pagerAdapter.fragmentList.size(); i++) {
                Fragment fragment = pagerAdapter.getFragment(i);
                if (fragment instanceof BaseInputFragment) {
                    ((BaseInputFragment) fragment).onNoteImgChanged(uri.toString());
                }
            }
        }
    }

    @Override
    public void onNoteImgClosed() {
        // The cleaner is submitted to App's cached executor, off the UI thread, and the pages are
        // notified without waiting for it to finish.
        App.instance.cachedExecutor.execute(new NoteImageCleaner(this,1));

        if (null != pagerAdapter) {
            for (int i = 0; i < pagerAdapter.fragmentList.size(); i++) {
                Fragment fragment = pagerAdapter.getFragment(i);
                if (fragment instanceof BaseInputFragment) {
                    ((BaseInputFragment) fragment).onNoteImgClosed();
                }
            }
        }
    }

    @Override
    public void onNoteImgViewClicked() {
        Intent intent = new Intent(this, NoteImgPreviewActivity.class);
        // The preview screen receives the image string stored in the Trans, under the "info"
        // extra.
        intent.putExtra("info", trans.getNoteImg());
        startActivity(intent);
    }

    @Override
    public void onPayFromChanged(long payFrom) {
        trans.setPayFrom(payFrom);

        if (null != pagerAdapter) {
            for (int i = 0; i < pagerAdapter.fragmentList.size(); i++) {
                Fragment fragment = pagerAdapter.getFragment(i);
                if (fragment instanceof BaseInputFragment) {
                    ((BaseInputFragment) fragment).onPayFromChanged(payFrom);
                }
            }
        }
    }

    @Override
    public void onPayToChanged(long payTo) {
        trans.setPayTo(payTo);

        if (null != pagerAdapter) {
            for (int i = 0; i < pagerAdapter.fragmentList.size(); i++) {
                Fragment fragment = pagerAdapter.getFragment(i);
                if (fragment instanceof BaseInputFragment) {
                    ((BaseInputFragment) fragment).onPayToChanged(payTo);
                }
            }
        }
    }

    /**
     * Sets the status bar colour, then asks for a banner unless the user is ad free. A banner is
     * requested when none has been shown yet or the shown one is refreshable (the condition
     * reduces to !isAdLoaded || isAdRefreshable), and only with network access.
     */
    @Override
    public void onResume() {
        super.onResume();
        long start = System.currentTimeMillis();
        int color = Color.parseColor("#FFEAAD");
        this.getWindow().setStatusBarColor(color);
        AdManager.applyStatusBarColor(this, color);

        AnalyticsLogger.reportAdScreenShow(AnalyticsLogger.getInstance(), "home_bottom");
        if (!AppInstance.getInstance().isAdFree()) {
            if (!isAdLoaded || (isAdLoaded && isAdRefreshable)) {
                AnalyticsLogger.reportAdChance(AnalyticsLogger.getInstance(), "home_bottom");
                if (AdManager.isNetworkAvailable(this)) {
                    AnalyticsLogger.reportAdWithNetwork(AnalyticsLogger.getInstance(), "home_bottom");

                    // The list is passed to getLoadedAdapter in this order: "ab_banner_h",
                    // "ab_banner", "lovin_banner".
                    ArrayList<String> bannerAdPriorities = new ArrayList<>();
                    bannerAdPriorities.add("ab_banner_h");
                    bannerAdPriorities.add("ab_banner");
                    bannerAdPriorities.add("lovin_banner");
                    // getLoadedAdapter yields an already loaded adapter or null. On null,
                    // applovin_banner is preloaded and create_real_banner is loaded with a
                    // BannerAdLoader.
                    AdAdapter2 adAdapters = AdAdapters.getLoadedAdapter(this
                            , bannerAdPriorities
                            , false
                            , "create_real_banner",
                            "main_real_banner",
                            "applovin_banner");
                    Objects.toString(adAdapters);
                    if (null != adAdapters) {
                        showBannerAd(adAdapters);
                    } else {
                        AdAdapters.getAdLoader(this, "applovin_banner").preloadAd(this);
                        AdAdapters.getAdLoader(this, "create_real_banner").loadAd(this, 1, new BannerAdLoader(this, 0));
                    }
                } else {
                    AnalyticsLogger.reportAdNoNetwork(AnalyticsLogger.getInstance(), "home_bottom");
                }
            }
        }
    }

    /**
     * Styles a tab label with boldTypeface and selectedTextSize in pixels. Nothing changes when
     * the typeface is null or the view is not a TextView. selectedTextSize stays 0 until initView
     * reads it, so calls must come after that.
     */
    public void setTextViewSelected(View view) {
        if(null == view) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (this.boldTypeface != null) {
                textView.setTypeface(this.boldTypeface, Typeface.NORMAL);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.selectedTextSize);
            }
        }
    }

    /**
     * Counterpart using regularTypeface and unselectedTextSize; a null view fails the instanceof
     * check and is ignored.
     */
    public void setTextViewUnselected(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (this.regularTypeface != null) {
                textView.setTypeface(this.regularTypeface, Typeface.BOLD);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.unselectedTextSize);
            }
        }
    }
}
