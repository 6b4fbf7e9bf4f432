package com.manager.money.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.internal.ads.m2_2;
import com.manager.money.App;
import com.manager.money.LayoutResources;
import com.manager.money.ViewIds;
import com.manager.money.alarm.DailyAlarmScheduler;
import com.manager.money.base.BaseActivity;
import com.manager.money.fragment.BudgetFragment;
import com.manager.money.fragment.MineFragment;
import com.manager.money.fragment.NavigationDrawerFragment;
import com.manager.money.fragment.ReportFragment;
import com.manager.money.fragment.TransFragment;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;
import com.manager.money.service.QuickStartService;
import com.manager.money.view.BottomBarExt;

import app.analytics.AnalyticsLogger;
import app.dialog.AdManager;
import app.dialog.RatingDialogs;
import app.entity.TaggedHolder;
import app.tasks.DispatchRunnable;
import events.BusEvent;
import src.ad.adapters.AdAdapter2;
import src.ad.adapters.AdAdapters;
import src.ad.adapters.AdShowCounter;

/**
 * Main screen: the four tabs (transactions, reports, budgets, me) above the bottom bar, and the
 * ledger list in the side drawer.
 */
public class MainActivity extends BaseActivity {
    public static int REQUEST_CODE = 100;

    public Fragment transPage;
    public Fragment reportPage;
    public Fragment budgetPage;
    public Fragment minePage;
    public Fragment currentPage;
    public DrawerLayout drawerLayout;
    public BottomBarExt bottomBar;
    public boolean fiveStarShowing;
    /** The bottom banner: its view, the container it shows in, whether one shows and whether it refreshes itself. */
    public View adView;
    public ViewGroup adContainer;
    public boolean isAdLoaded;
    public boolean isAdRefreshable;
    /** Cleared by MainAdFreeRunnable once the ad-free offer is done with. */
    public boolean showAdPending;
    /** Billing manager MainAdFreeRunnable reads the purchases through. */
    public m2_2 adLoader;

    @Override
    public int getResID() {
        return LayoutResources.activity_main;
    }

    @Override
    public void initView(View view) {
        // A launch asks for the passcode as a return from the background does (once: a rebuilt
        // screen doesn't ask again).
        if ("splash".equals(getIntent().getStringExtra("from"))) {
            App.instance.pendingFlag = true;
            getIntent().removeExtra("from");
        }
        updateStatusBarHeight();
        initNavigationBar();
        drawerLayout = (DrawerLayout) findViewById(ViewIds.home_drawer);
        drawerLayout.addDrawerListener(new HomeDrawerListener());
        getSupportFragmentManager().beginTransaction()
                .replace(ViewIds.left_drawer, new NavigationDrawerFragment()).commitNow();

        transPage = new TransFragment();
        reportPage = new ReportFragment();
        budgetPage = new BudgetFragment();
        minePage = new MineFragment();
        bottomBar = (BottomBarExt) findViewById(ViewIds.bottom_navigation);
        bottomBar.setOnNavigationItemSelectedListener(new MainNavigationListener(this));
        adContainer = (ViewGroup) findViewById(ViewIds.ad_container_his);
        adLoader = new m2_2(this);
        selectPage(transPage);
        updateQuickStart();
        DailyAlarmScheduler.getInstance().initialize(this);
        // Off the main thread, the recurring entries of all ledgers make the records due since
        // their last run (case 19 posts 501, which reloads the screens).
        App.instance.executor.execute(() -> {
            for (Trans entry : ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getLoopTransAllLedger()) {
                new DispatchRunnable(19, entry).run();
            }
        });
    }

    /**
     * On each return the subscriptions and the purchases are read again from the store; the
     * bottom banner of an unpaid user is asked for until one shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Action 1 reads the purchases with the subscriptions; action 0 reads the subscriptions alone.
        new MainAdFreeRunnable(this, 1).run();
        if (!App.instance.shouldShowAppOpen() && !isAdLoaded) {
            AdAdapters.getAdLoader(this, "main_real_banner").loadAd(this, 1, new HomeBannerLoader(this, 0));
        }
    }

    /** The quick-add notification shows while its switch is on: at launch and on 208. */
    public void updateQuickStart() {
        Intent intent = new Intent(this, QuickStartService.class);
        if (App.instance.userPrefs.getQuickStartSwitch()) {
            ContextCompat.startForegroundService(this, intent);
        } else {
            stopService(intent);
        }
    }

    /** Adds each page once, then shows the chosen one and hides the others. */
    public void selectPage(Fragment page) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment each : new Fragment[]{transPage, reportPage, budgetPage, minePage}) {
            if (each == page && !each.isAdded()) {
                transaction.add(ViewIds.content_frame, each);
            } else if (each == page) {
                transaction.show(each);
            } else if (each.isAdded()) {
                transaction.hide(each);
            }
        }
        transaction.commitNow();
        currentPage = page;
    }

    /** Marks the bottom bar item of the page on show. */
    public void refreshTabs() {
        Fragment[] pages = {transPage, reportPage, budgetPage, minePage};
        for (int i = 0; i < pages.length; i++) {
            ((View) bottomBar.groupItems.get(i)).setSelected(pages[i] == currentPage);
        }
    }

    /**
     * 201: a tab's side button opens the drawer; 506: the current ledger changed, the drawer
     * and its loading dialog close; 204: the theme changed, the screen is built again in it; 202:
     * a save asks for the rating dialog; 209: the input screen closed, the save interstitial may
     * show.
     */
    @Override
    public void onEventMainThread(BusEvent event) {
        super.onEventMainThread(event);
        if (event.code == 201) {
            drawerLayout.openDrawer(GravityCompat.START);
        } else if (event.code == 506) {
            drawerLayout.closeDrawer(GravityCompat.START);
            hideLoadingDialog();
        } else if (event.code == 204) {
            recreate();
        } else if (event.code == 208) {
            updateQuickStart();
        } else if (event.code == 202) {
            fiveStarShowing = true;
            RatingDialogs.INSTANCE.showRatingDialog(this);
        } else if (event.code == 209) {
            AdManager.showInterstitialAd(this, "save", findViewById(ViewIds.load_ad), "save",
                    "ad_save_adshow", new ActionDispatcher(10, this), "splash");
        }
    }

    /** The rating dialog took the focus while it showed; getting it back means it closed. */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            fiveStarShowing = false;
        }
    }

    public void showAd(AdAdapter2 adapter) {
        showBannerAd(adapter);
    }

    /**
     * Shows the loaded banner in the container, as the input screen does; a self-refreshing
     * AppLovin banner keeps refreshing until the next one replaces it.
     */
    public void showBannerAd(AdAdapter2 adapter) {
        if (adView != null && isAdRefreshable) {
            try {
                ((MaxAdView) adView).stopAutoRefresh();
            } catch (Exception e) {
            }
        }
        adView = adapter.getView(this);
        if (adView != null && adContainer != null) {
            adContainer.removeAllViews();
            adContainer.addView(adView);
            adContainer.setVisibility(View.VISIBLE);
            AnalyticsLogger.logAdShow(AnalyticsLogger.getInstance(), "home_bottom");
            AdShowCounter.getInstance().countShow(adapter, "home_bottom");
            isAdLoaded = true;
            isAdRefreshable = "lovin_banner".equals(adapter.getAdType());
            if (isAdRefreshable) {
                try {
                    ((MaxAdView) adView).startAutoRefresh();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        super.onBackPressed();
    }
}
