/*
 * Shows the premium purchase screen: a rolling banner of feature pages, three selectable plans
 * (monthly, yearly, lifetime) with prices read from the app's stored user preferences, a buy
 * button, and a restore action on the toolbar. initView builds it in order: views and fonts, an
 * entry-point tag taken from the launching intent, the banner, the toolbar, then prices and the
 * show events. A tap on a plan sets selectedPlan and changes which highlighted layout is visible;
 * the buy button hands fromTag, source and selectedPlan to billingManager. Bus events 102 and 103
 * run refreshPrices again, and onDestroy calls into the billing object and detaches the
 * animation's listener.
 */
package com.manager.money.billing;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.o0_2;
import com.google.android.gms.internal.ads.m2_2;
import com.manager.money.App;
import com.manager.money.R;
import com.manager.money.base.BaseActivity;
import com.manager.money.view.AutoRollViewPager;
import com.manager.money.view.ToolbarView;
import com.manager.money.view.indicator.PageIndicatorView;

import java.util.ArrayList;

import app.picker.InfinitePagerAdapter;

import app.dialog.AdManager;

import app.analytics.AnalyticsLogger;

import events.BusEvent;

import purchase.RestoreTask;


public class VipBillingActivity extends BaseActivity implements ToolbarView.OnToolbarClick, View.OnClickListener {
    /**
     * Parallel arrays: index i of featureIcons pairs with index i of featureNames to build banner
     * page i. Both must keep the same length and order, because the loop in initView reads
     * featureNames using featureIcons.length as its bound.
     */
    public final int[] featureIcons = {R.drawable.vip_multi_account, R.drawable.vip_multi_ledgers, R.drawable.vip_remove_ads, R.drawable.vip_lock, R.drawable.vip_budget_customized, R.drawable.vip_enjoy_themes, R.drawable.vip_export_csv, R.drawable.vip_loop, R.drawable.vip_sync};
    public final int[] featureNames = {R.string.vip_multi_account, R.string.vip_multi_ledgers, R.string.remove_ads, R.string.vip_lock, R.string.vip_budget_customized, R.string.vip_enjoy_all_themes, R.string.vip_export_csv, R.string.vip_loop, R.string.vip_sync};
    public m2_2 billingManager;
    /**
     * Plan index passed to the purchase call: 0 is monthly, 1 is yearly and 2 is lifetime. It
     * starts at 1 to match initView, which shows only the yearly highlighted layout.
     */
    public int selectedPlan = 1;
    public Typeface boldTypeface3;
    public Typeface regularTypeface3;

    public RelativeLayout monthSelectedLayout, yearSelectedLayout, lifetimeSelectedLayout;
    public View buyButton;
    public TextView buttonText, titleTop;
    public TextView monthPriceSelected, monthPrice, monthDescSelected, monthTitle;
    public TextView yearPrice, yearPriceSelected, yearDescSelected, yearTitle;
    public TextView lifetimePriceSelected, lifetimePrice, lifetimeDesc, lifetimeDescSelected;
    /**
     * Time in milliseconds of the last restore tap that got past the check; it starts at 0, so the
     * first tap always passes the 4-second check in onRightClicked.
     */
    public long lastRestoreTime;
    /**
     * Entry-point tag derived from the intent's "from" extra in initView; it is sent with both
     * show events and handed to billingManager when the user buys.
     */
    public String fromTag = "";
    /**
     * Optional "source" intent extra; it stays empty when the extra is missing or empty.
     */
    public String source = "";
    public LottieAnimationView arrowAnimation;

    @Override
    public final boolean isAccountManagerActivity() {
        return true;
    }

    @Override
    public int getResID() {
        return R.layout.activity_billing;
    }

    /**
     * Copies cached price strings into both the plain and the highlighted text of each plan.
     * Monthly and yearly are written only as a pair, so if either cached price is empty, neither
     * is touched and the layout's default text stays; lifetime is checked on its own. It only
     * overwrites text and button state, so it can run again after initView, as onEvent does.
     */
    public final void refreshPrices() {
        if (!TextUtils.isEmpty(App.instance.userPrefs.getMonthPrice()) && !TextUtils.isEmpty(App.instance.userPrefs.getYearlyPrice())) {
            monthPriceSelected.setText(App.instance.userPrefs.getMonthPrice());
            monthPrice.setText(App.instance.userPrefs.getMonthPrice());
            yearPrice.setText(App.instance.userPrefs.getYearlyPrice());
            yearPriceSelected.setText(App.instance.userPrefs.getYearlyPrice());
        }
        if (!TextUtils.isEmpty(App.instance.userPrefs.getInAppPrice())) {
            lifetimePrice.setText(App.instance.userPrefs.getInAppPrice());
            lifetimePriceSelected.setText(App.instance.userPrefs.getInAppPrice());
        }


        // When this returns true, the buy button gets the "already bought" text, a dimmed colour
        // and the disabled background, and is disabled so onClick never receives vip_btn. Nothing
        // in this method re-enables it if the value later turns false.
        if (App.instance.shouldShowAppOpen()) {
            buttonText.setText(App.instance.getResources().getString(R.string.vip_btn_alreadybuy));
            buttonText.setTextColor(App.instance.getResources().getColor(R.color.black_30alpha));
            buttonText.setBackgroundResource(R.drawable.shape_vip_disable);
            buyButton.setEnabled(false);
        }
    }

    @Override
    public void initView(View view) {
        // onClick and onDestroy both read this object, and each null-checks it first.
        billingManager = new m2_2(this);

        // The bold face is used for the top title and the banner page names; the regular face is
        // used for the button and every price, title and description text.
        boldTypeface3 = Typeface.createFromAsset(getAssets(), "font/Lato-Black.ttf");//粗
        regularTypeface3 = Typeface.createFromAsset(getAssets(), "font/Lato-Regular.ttf");//细

        monthSelectedLayout = findViewById(R.id.month_selected);
        yearSelectedLayout = findViewById(R.id.year_selected);
        lifetimeSelectedLayout = findViewById(R.id.lifetime_selected);
        buyButton = findViewById(R.id.vip_btn);
        buttonText = findViewById(R.id.vip_btn_text);
        titleTop = findViewById(R.id.vip_title_top);
        monthPriceSelected = findViewById(R.id.vip_month_price_selected);
        monthPrice = findViewById(R.id.vip_month_price);
        monthDescSelected = findViewById(R.id.month_desc_s);
        monthTitle = findViewById(R.id.vip_month_title);
        yearPrice = findViewById(R.id.vip_year_price);
        yearPriceSelected = findViewById(R.id.vip_year_price_selected);
        yearDescSelected = findViewById(R.id.year_desc_s);
        yearTitle = findViewById(R.id.vip_year_title);
        lifetimePriceSelected = findViewById(R.id.vip_lifetime_price_selected);
        lifetimePrice = findViewById(R.id.vip_lifetime_price);
        lifetimeDesc = findViewById(R.id.vip_lifetime_desc);
        lifetimeDescSelected = findViewById(R.id.lifetime_des_s);
        arrowAnimation = findViewById(R.id.arrow_animation);
        // start the arrow animation as soon as its composition is available
        arrowAnimation.addLottieOnCompositionLoadedListener(composition -> {
            if (arrowAnimation != null) {
                arrowAnimation.playAnimation();
            }
        });
        // The initial selection mirrors selectedPlan = 1, so only the yearly highlighted layout is
        // visible. Both the highlighted layouts and the plain "unselected" views route to onClick,
        // so a tap on either form of a plan selects it.
        monthSelectedLayout.setVisibility(View.INVISIBLE);
        yearSelectedLayout.setVisibility(View.VISIBLE);
        lifetimeSelectedLayout.setVisibility(View.INVISIBLE);
        buyButton.setOnClickListener(this);
        monthSelectedLayout.setOnClickListener(this);
        yearSelectedLayout.setOnClickListener(this);
        lifetimeSelectedLayout.setOnClickListener(this);
        findViewById(R.id.monthly_unselected).setOnClickListener(this);
        findViewById(R.id.yearly_unselected).setOnClickListener(this);
        findViewById(R.id.lifetime_unselected).setOnClickListener(this);

        if (boldTypeface3 != null) titleTop.setTypeface(boldTypeface3);
        if (regularTypeface3 != null) {
            // Bold is requested as a style on the regular face instead of using the separate bold
            // face loaded above.
            buttonText.setTypeface(regularTypeface3, Typeface.BOLD);
            monthPriceSelected.setTypeface(regularTypeface3);
            monthPrice.setTypeface(regularTypeface3);
            monthDescSelected.setTypeface(regularTypeface3);
            monthTitle.setTypeface(regularTypeface3);
            yearPrice.setTypeface(regularTypeface3);
            yearPriceSelected.setTypeface(regularTypeface3);
            yearDescSelected.setTypeface(regularTypeface3);
            yearTitle.setTypeface(regularTypeface3);
            lifetimePriceSelected.setTypeface(regularTypeface3);
            lifetimePrice.setTypeface(regularTypeface3);
            lifetimeDesc.setTypeface(regularTypeface3);
            lifetimeDescSelected.setTypeface(regularTypeface3);
        }

        // from stays -1 when there is no intent or no "from" extra, and -1 falls to the default
        // branch, giving VIP_FROM_UNKNOW1. For example, from = 9 gives VIP_FROM_LOCK1 and from = 8
        // gives VIP_FROM_LOCK_GUIDE1.
        int from = -1;
        if (getIntent() != null) {
            from = getIntent().getIntExtra("from", -1);
            String downSource = getIntent().getStringExtra("source");
            if (!TextUtils.isEmpty(downSource)) source = downSource;
        }
        switch (from) {
            case 5:
                fromTag = "VIP_FROM_ACCOUNT1";
                break;
            case 2:
                fromTag = "VIP_FROM_LEDGER1";
                break;
            case 3:
                fromTag = "VIP_FROM_BUDGET1";
                break;
            case 4:
                fromTag = "VIP_FROM_CSV1";
                break;
            case 6:
                fromTag = "VIP_FROM_LEDGER_CHANGE1";
                break;
            case 7:
                fromTag = "VIP_FROM_THEME1";
                break;
            case 9:
                fromTag = "VIP_FROM_LOCK1";
                break;
            case 8:
                fromTag = "VIP_FROM_LOCK_GUIDE1";
                break;
            case 0:
                fromTag = "VIP_FROM_SETTING1";
                break;
            case 1:
                fromTag = "VIP_FROM_SETTING_ALREADY1";
                break;
            case 11:
                fromTag = "VIP_FROM_LOOP1";
                break;
            case 13:
                fromTag = "VIP_FROM_SYNC1";
                break;
            case 12:
                fromTag = "VIP_FROM_HOME1";
                break;
            case 10:
                fromTag = "VIP_FROM_FLOAT_VIP1";
                break;
            default:
                fromTag = "VIP_FROM_UNKNOW1";
                break;
        }

        //设置轮播图
        AutoRollViewPager viewPager = view.findViewById(R.id.vip_feature_banner);
        PageIndicatorView pageIndicatorView = view.findViewById(R.id.vip_indicator);

        // All pages are inflated into dataList first, then the adapter's pages list is cleared and
        // refilled before setAdapter. The pager is therefore attached with every page already
        // present.
        InfinitePagerAdapter adapter = new InfinitePagerAdapter();
        ArrayList<View> dataList = new ArrayList<>();
        for (int i = 0; i < featureIcons.length; i++) {
            View allViews = LayoutInflater.from(this).inflate(R.layout.vip_feature_layout, null, false);
            ImageView icon = allViews.findViewById(R.id.feature_pic);
            TextView name = allViews.findViewById(R.id.feature_name);
            name.setTypeface(boldTypeface3);
            icon.setImageResource(featureIcons[i]);
            name.setText(featureNames[i]);
            dataList.add(allViews);
        }
        ArrayList<View> views = adapter.pages;
        views.clear();
        views.addAll(dataList);
        viewPager.setAdapter(adapter);
        // The indicator is given the real page count, featureIcons.length, which is 9.
        pageIndicatorView.setCount(featureIcons.length);
        // open the banner on the page that matches the entry point
        int itemPosition = 0;
        switch (from) {
            case 7:
                itemPosition = 4;
                break;
            case 2:
            case 6:
                itemPosition = 1;
                break;
            case 8:
            case 9:
                itemPosition = 2;
                break;
            case 3:
                itemPosition = 3;
                break;
            case 4:
                itemPosition = 5;
                break;
            case 11:
                itemPosition = 6;
                break;
            case 13:
                itemPosition = 7;
                break;
            case 5:
                itemPosition = 0;
                break;
            case 0:
                break;
        }
        viewPager.setCurrentItem(itemPosition);
        // Auto-rolling starts only after the starting item is set, so rolling begins from that
        // page.
        viewPager.start();

        ToolbarView toolbarView = view.findViewById(R.id.toolbar);
        toolbarView.setToolbarLayoutBackGround(R.color.transparent);
        toolbarView.setToolbarLeftResources(R.drawable.ic_close_black_24dp);
        toolbarView.setToolbarLeftBackground(R.drawable.ripple_cycle_black_20dp);
        toolbarView.setToolbarRightBtnBackground(null);
        toolbarView.setToolbarRightBtnForeground(ContextCompat.getDrawable(VipBillingActivity.this, R.drawable.ripple_cycle_black));
        // getDimensionPixelOffset yields pixels, and that pixel value is passed to the toolbar as
        // the text size unchanged.
        toolbarView.setToolbarRightBtnTextSize(App.instance.getResources().getDimensionPixelOffset(R.dimen.size_12dp));
        toolbarView.setToolbarRightBtnShow(true);
        toolbarView.setToolbarRightBtnText(App.instance.getResources().getString(R.string.restore));
        toolbarView.setOnToolbarClickListener(this);

        int billingBgColor = App.instance.getResources().getColor(R.color.billing_bg_color);
        getWindow().setStatusBarColor(billingBgColor);
        AdManager.applyStatusBarColor(this, billingBgColor);

        // Prices are filled only after every TextView has been looked up above; an earlier call
        // would reach unset fields.
        refreshPrices();
        TextView detail = view.findViewById(R.id.vip_detail);
        detail.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Both events carry the same fromTag under the same key, and each opening of the screen
        // logs them once, from initView.
        AnalyticsLogger.getInstance().logEventWithParam("vip_show", "key_vip_show", fromTag);
        AnalyticsLogger.getInstance().logEventWithParam("vip_show1", "key_vip_show", fromTag);

        updateStatusBarHeight();
        initNavigationBar();
    }

    @Override
    public void onBackClicked(View view) {
        finish();
    }


    @Override
    public void onRightClicked(View view) {
        // The toast appears on every tap while the activity is not finishing, before the time
        // check below, so a tap that gets ignored still shows it.
        if (!isFinishing()) {
            Toast.makeText(this, R.string.toast_restore, Toast.LENGTH_SHORT).show();
        } else {
            return;
        }

        // Taps within 4000 ms of the last one that passed are ignored. For example, if a tap
        // passes at t = 10000, a tap at 13000 returns (3000 ≤ 4000), and a tap at 14500 passes and
        // becomes the new mark.
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastRestoreTime <= 4000) return;
        lastRestoreTime = nowTime;

        // Two RestoreTask runs are queued on the main handler: one right away with 0 and one 2000
        // ms later with 1. Nothing in this class removes the delayed one if the screen closes
        // within those 2 seconds.
        App.instance.mainHandler.post(new RestoreTask(this, 0));
        App.instance.mainHandler.postDelayed(new RestoreTask(this, 1), 2000);
    }

    @Override
    public void onClick(View v) {
        // Runs for every click this listener receives, plan taps and the buy button alike, before
        // the branch on the view id.
        AdManager.displayIntersAds(this);
        int id = v.getId();
        if (id == R.id.monthly_unselected || id == R.id.month_selected) {
            selectedPlan = 0;

            monthSelectedLayout.setVisibility(View.VISIBLE);
            yearSelectedLayout.setVisibility(View.INVISIBLE);
            lifetimeSelectedLayout.setVisibility(View.INVISIBLE);
        } else if (id == R.id.yearly_unselected || id == R.id.year_selected) {
            selectedPlan = 1;

            monthSelectedLayout.setVisibility(View.INVISIBLE);
            yearSelectedLayout.setVisibility(View.VISIBLE);
            lifetimeSelectedLayout.setVisibility(View.INVISIBLE);
        } else if (id == R.id.lifetime_unselected || id == R.id.lifetime_selected) {
            selectedPlan = 2;

            monthSelectedLayout.setVisibility(View.INVISIBLE);
            yearSelectedLayout.setVisibility(View.INVISIBLE);
            lifetimeSelectedLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.vip_btn) {
            // When billingManager is null, a buy tap does nothing beyond the ad call above.
            // Otherwise fromTag and source are stored on it first, and then the call carrying the
            // current selectedPlan is made.
            if (billingManager != null) {
                AnalyticsLogger.getInstance().logEvent("vip_continue");
                AnalyticsLogger.getInstance().logEvent("vip_continue1");
                billingManager.e = fromTag;
                billingManager.f = source;
                ((d_2) billingManager.b).c(new o0_2(billingManager, selectedPlan, 15));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Uses the same d_2 cast as onClick. Any exception from a() is dropped, so the animation
        // teardown below still runs.
        if (billingManager != null) {
            d_2 billingClient = (d_2) billingManager.b;
            if (billingClient != null) {
                try {
                    billingClient.a();
                } catch (Exception e) {
                    // closing the billing connection is best effort
                }
            }
        }
        // Removes the composition listener added in initView, so a composition that finishes
        // loading after destroy does not start playback, and stops an animation that is still
        // running.
        if (arrowAnimation != null) {
            arrowAnimation.removeAllLottieOnCompositionLoadedListener();
            if (arrowAnimation.isAnimating()) {
                arrowAnimation.cancelAnimation();
            }
        }
    }

    /**
     * Codes 102 and 103 both refresh the prices and the bought state of the buy button while the
     * screen is open; any other code is ignored.
     */
    @Override
    public void onEvent(BusEvent event) {
        if (event.code == 102)
            refreshPrices();
        else if (event.code == 103)
            refreshPrices();
    }

}
