/*
 * Base class for the app's screens: it applies the saved locale before the context attaches, then
 * installs fonts, a view factory and the theme before inflating the subclass's layout, and styles
 * the system bars. Subclasses supply getResID and initView; onCreate runs onPreOnCreate, then
 * setContentView(getResID()), then initView on the window's root view. The activity registers with
 * the default EventBus in onCreate and unregisters in onDestroy. Permission results go both to the
 * pending actions held by the AppLog singleton and to the one PermissionCallback stored by
 * checkPhotoPermission. onResume calls gotoLock, which posts a delayed task when showLock allows
 * it.
 */
package com.manager.money.base;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.manager.money.App;
import com.manager.money.R;
import com.manager.money.activity.AccountManagerActivity;
import com.manager.money.activity.CategoryManagerActivity;
import com.manager.money.activity.SplashActivity;

import callback.PermissionCallback;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import events.BusEvent;

import de.greenrobot.event.EventBus;

import app.entity.TaggedHolder;

import log.AppLog;

import permission.PermissionAction;

import app.preferences.AppPreferences;

import app.settings.OptionLists;

import app.report.DispatchTask;

import app.dialog.AdManager;
import app.dialog.LocaleUtils;
import app.dialog.ThemeHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import viewcompat.InsetsHelper;
import viewcompat.ViewFactory2;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Loaded from the bundled Lato font assets on every onCreate; public so subclasses can apply
     * them to their views.
     */
    public Typeface regularTypeface;
    public Typeface boldTypeface;
    public static Locale defaultLanguage;

    /**
     * At most one dialog per activity: showLoadingDialog makes a new one only when this reference
     * is null or not showing.
     */
    public ProgressDialog loadingDialog;

    /**
     * Request code used by checkPhotoPermission's requestPermissions call and matched in
     * onRequestPermissionsResult and onActivityResult.
     */
    public final int OBTAIN_PHOTO_PERMISSION = 100001;
    /**
     * Set on each checkPhotoPermission call and kept afterwards, so any later result with
     * OBTAIN_PHOTO_PERMISSION reaches the most recent callback.
     */
    public PermissionCallback permissionCallback;

    /**
     * Checked in onCreate to draw the window behind a transparent navigation bar.
     */
    public boolean isCategoryManagerActivity() {
        return this instanceof CategoryManagerActivity;
    }

    /**
     * Checked in onCreate and onWindowFocusChanged to give this screen a transparent status bar
     * with full-screen layout.
     */
    public boolean isAccountManagerActivity() {
        return this instanceof AccountManagerActivity;
    }

    /**
     * Final, so no subclass can skip the locale wrap. Language index 0 means follow the system
     * locale; any other index reads supportedLocales directly, so index 3 picks
     * supportedLocales.get(3), and an index past the list's end throws. The wrapped context goes
     * to super so that resources resolved later use the chosen locale.
     */
    @Override
    public final void attachBaseContext(Context context) {
        int index = LocaleUtils.getLocalePrefs(context).getLanguageIndex();
        Locale locale = null;
        if (index == 0) {
            locale = LocaleUtils.getSystemLocale();
        } else {
            int listIndex = LocaleUtils.getLocalePrefs(context).getLanguageIndex();
            locale = (Locale) OptionLists.supportedLocales.get(listIndex);
        }
        super.attachBaseContext(LocaleUtils.wrapContext(context, locale));
    }

    /**
     * The task is posted with a 100 ms delay on the app's handler. pendingFlag is cleared whether
     * or not it posts, so later resumes post nothing until the flag is set true again.
     */
    public void gotoLock() {
        if (showLock()) {
            App.instance.handler.postDelayed(new DispatchTask(22, this), 100L);
        }
        App.instance.pendingFlag = false;
    }

    /**
     * All three conditions must hold: shouldShowAppOpen, the pending flag, and the user's lock
     * preference.
     */
    public boolean showLock() {
        if (App.instance.shouldShowAppOpen() && App.instance.pendingFlag &&
                App.instance.userPrefs.getLockOn()) {
            return true;
        }
        return false;
    }

    /**
     * Final, so subclasses customise through onPreOnCreate and initView instead. The factory must
     * be set before super.onCreate: LayoutInflater accepts only one factory, and AppCompat
     * installs its own during super.onCreate when none is set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        System.currentTimeMillis();

        regularTypeface = Typeface.createFromAsset(getAssets(), "font/Lato-Regular.ttf");
        boldTypeface = Typeface.createFromAsset(getAssets(), "font/Lato-Black.ttf");

        LayoutInflater inflater = LayoutInflater.from(this);
        // ViewFactory2 receives view creation for every layout inflated through this activity's
        // inflater.
        TaggedHolder viewCreator = new TaggedHolder(22, this);
        inflater.setFactory2(new ViewFactory2(viewCreator));
        super.onCreate(savedInstanceState);

        // Ad initialization errors are swallowed so the screen still opens.
        try {
            App.instance.initAds();
        } catch (Exception ignored) {
        }

        System.currentTimeMillis();
        // Paired with the unregister in onDestroy; onEvent and onEventMainThread below receive the
        // posted BusEvents.
        EventBus.getDefault().register(this);
        // The theme must be chosen before setContentView so the layout inflates with the right
        // theme attributes.
        onPreOnCreate(savedInstanceState);
        setContentView(getResID());
        System.currentTimeMillis();

        // The splash screen keeps its own background; every other screen paints the root view with
        // theme_background.
        if (!(this instanceof SplashActivity)) {
            View activityView = getWindow().getDecorView().getRootView();
            activityView.setBackgroundColor(ThemeHelper.resolveThemeAttribute(BaseActivity.this,
                    R.attr.theme_background));
        }

        // initView gets the decor's root view rather than the content view, so lookups can reach
        // any view in the window.
        initView(getWindow().getDecorView().getRootView());

        // Only the account screen lays out behind a transparent status bar; the others get a solid
        // accent status bar. Both branches pass the accent to AdManager.applyStatusBarColor.
        if (isAccountManagerActivity()) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);

            int accent = getThemeAccentColor();
            AdManager.applyStatusBarColor(this, accent);
        } else {
            int accent = getThemeAccentColor();
            getWindow().setStatusBarColor(accent);
            AdManager.applyStatusBarColor(this, accent);
        }

        // Turns off decor fitting so the category screen can draw under the transparent navigation
        // bar.
        if (isCategoryManagerActivity()) {
            Window window = getWindow();
            WindowCompat.setDecorFitsSystemWindows(window, false);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // Outside dark mode, ORs the light navigation bar flag into the existing flags so earlier
        // visibility flags survive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            int flags = window.getDecorView().getSystemUiVisibility();
            if (!App.instance.userPrefs.getDarkMode()) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }

        // API 35 is Android 15; there the decor stops fitting system windows and InsetsHelper
        // configures the controller, which is skipped when the window returns null.
        if (Build.VERSION.SDK_INT >= 35) {
            Window window = getWindow();
            WindowCompat.setDecorFitsSystemWindows(window, false);

            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                InsetsHelper.configureInsets(controller);
            }
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Mỗi khi Activity quay lại Focus, ép màu lại một lần nữa
        if (hasFocus) {
            // The accent is wrapped here with a fallback to white when the theme attribute cannot
            // be found; onCreate has no such fallback.
            boolean isAccountManager = isAccountManagerActivity();
            int accent;
            try {
                accent = getThemeAccentColor();
            } catch (Resources.NotFoundException e) {
                accent = ContextCompat.getColor(App.instance, R.color.white);
            }
            if (isAccountManager) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(Color.TRANSPARENT);
                AdManager.applyStatusBarColor(this, accent);
            } else {
                getWindow().setStatusBarColor(accent);
                AdManager.applyStatusBarColor(this, accent);
            }
        }
    }

    /**
     * Resolved from the current theme on each call, so it follows the theme picked in
     * onPreOnCreate.
     */
    public int getThemeAccentColor() {
        return ThemeHelper.resolveThemeAttribute(BaseActivity.this, R.attr.theme_color_accent_bg_100);
    }

    /**
     * Layout resource that onCreate passes to setContentView.
     */
    public abstract int getResID();

    /**
     * Called once from onCreate after the layout and background are set and before the status bar
     * is styled.
     */
    public abstract void initView(View view);

    /**
     * Dark mode uses Theme_black; otherwise ThemeHelper.applyTheme picks the theme. A subclass
     * override that skips super also skips this theme choice.
     */
    public void onPreOnCreate(Bundle savedInstanceState) {
        ArrayList themes = ThemeHelper.themes;
        AppPreferences userPrefs = App.instance.userPrefs;
        if (userPrefs.getDarkMode()) {
            setTheme(R.style.Theme_black);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int flags = getWindow().getDecorView().getSystemUiVisibility();
                // XOR flips the bit, so it clears the light navigation flag only because this
                // check has confirmed the bit is set; without the check it would turn the flag on.
                if ((flags & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) > 0)
                    getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        } else {
            ThemeHelper.applyTheme(this);
        }
    }

    /**
     * Cập nhật chiều cao status bar holder
     */
    public final void updateStatusBarHeight() {
        // Each holder is optional and skipped when its id is absent. A reported height of 0 or
        // less falls back to 1 pixel.
        View statusBarHolder = findViewById(R.id.statusbar_holder);
        if (statusBarHolder != null) {
            ViewGroup.LayoutParams params = statusBarHolder.getLayoutParams();
            int heightInPixels = AdManager.getStatusBarHeight(App.instance);
            if (heightInPixels > 0) {
                params.height = heightInPixels;
            } else {
                params.height = 1; // Fallback
            }
            statusBarHolder.setLayoutParams(params);
        }

        View statusBarHolder2 = findViewById(R.id.statusbar_holder2);
        if (statusBarHolder2 != null) {
            ViewGroup.LayoutParams params = statusBarHolder2.getLayoutParams();
            int heightInPixels = AdManager.getStatusBarHeight(App.instance);
            if (heightInPixels > 0) {
                params.height = heightInPixels;
            } else {
                params.height = 1;
            }
            statusBarHolder2.setLayoutParams(params);
        }
    }

    /**
     * Only on API 35 and up, where onCreate stops the decor fitting system windows; sizes
     * navbar_holder to the navigation bar height, with a 1-pixel minimum.
     */
    public void initNavigationBar() {
        if (Build.VERSION.SDK_INT >= 35) {
            View navBarHolder = findViewById(R.id.navbar_holder);
            if (navBarHolder != null) {
                ViewGroup.LayoutParams params = navBarHolder.getLayoutParams();
                int heightInPixels = AdManager.getNavigationBarHeight(this);
                if (heightInPixels > 0) {
                    params.height = heightInPixels;
                } else {
                    params.height = 1;
                }
                navBarHolder.setLayoutParams(params);
            }
        }
    }

    /**
     * Locks the AppLog singleton while editing its shared pending lists. Only the first
     * min(permissions, results) pairs count: with 2 permissions and 1 result, only index 0 is
     * used. Each pending action is fed results in order until one returns true; then it is
     * removed, as are null entries. Every handled permission name then leaves pendingPermissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AppLog appLog = AppLog.getInstance();
        synchronized (appLog) {
            int length = permissions.length;
            if (grantResults.length < length) {
                length = grantResults.length;
            }
            // Pass each result to the pending actions and drop those that are done
            Iterator iterator = ((ArrayList) appLog.pendingActions).iterator();
            while (iterator.hasNext()) {
                PermissionAction action = (PermissionAction) iterator.next();
                for (int i = 0; i < length; i++) {
                    if (action == null || action.onResult(grantResults[i], permissions[i])) {
                        iterator.remove();
                        break;
                    }
                }
            }
            for (int i = 0; i < length; i++) {
                ((HashSet) appLog.pendingPermissions).remove(permissions[i]);
            }
        }
        // Called after the shared bookkeeping and before the photo callback.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == OBTAIN_PHOTO_PERMISSION && permissionCallback != null) {
            // Only the first result is read; an empty result array counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionCallback.onGranted();
            } else {
                Intent intent = new Intent();
                permissionCallback.onDenied();
            }
        }
    }

    /**
     * Each visible BaseFragment is asked in turn, and the loop does not stop early, so every one
     * runs its handler. If any returns false the press is consumed and the activity stays; if all
     * return true, or none is visible, the default back action runs.
     */
    @Override
    public void onBackPressed() {
        boolean flag = true;
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment.isVisible() && fragment instanceof BaseFragment) {
                if (!((BaseFragment) fragment).onBackPressed() && flag) {
                    flag = false;
                }
            }
        }
        if (flag) {
            super.onBackPressed();
        }
    }

    /**
     * The body is empty and super is not called, so nothing is written to outState.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }

    /**
     * The lock check runs on every resume, including the first after onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        gotoLock();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters to match the registration in onCreate.
        EventBus.getDefault().unregister(this);

        ((ArrayList) AppLog.getInstance().pendingActions).clear();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    public void onEvent(BusEvent event) {
    }

    /**
     * Every BaseActivity registers in onCreate, so one event with code 301 finishes each live
     * screen that is not already finishing or destroyed.
     */
    public void onEventMainThread(BusEvent event) {
        if (event.code == 301) {
            if (!isFinishing() && !isDestroyed()) {
                finish();
            }
        }
    }

    /**
     * Returns without showing anything when the context is null, belongs to a finishing or
     * destroyed activity, or a dialog is already showing. Touches outside do not close the new
     * dialog.
     */
    public void showLoadingDialog(Context context, String msg) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity &&
                (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new ProgressDialog(context, R.style.HomeProcessDialog);
        loadingDialog.setMessage(msg);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * Errors thrown by dismiss are swallowed, so hiding never throws.
     */
    public void hideLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * On API 33 (TIRAMISU) and above the callback hears onAlreadyGranted with no check. Below 33
     * the nested ternaries all resolve to WRITE_EXTERNAL_STORAGE: if it is granted,
     * onAlreadyGranted runs at once; if not, it is requested, and the answer arrives in
     * onRequestPermissionsResult.
     */
    public void checkPhotoPermission(PermissionCallback callback) {
        this.permissionCallback = callback;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            int status = ContextCompat.checkSelfPermission(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED : Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (status == PackageManager.PERMISSION_GRANTED) {
                callback.onAlreadyGranted();
            } else if (ContextCompat.checkSelfPermission(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED : Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                String[] selectedPhotos = new String[]{Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED};
                String[] readPhotos = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
                String[] WritePhotos = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

                String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? selectedPhotos : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? readPhotos : WritePhotos);

                requestPermissions(permissions, OBTAIN_PHOTO_PERMISSION);
            }
        } else {
            callback.onAlreadyGranted();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result carrying the permission request code is reported to the stored
        // callback as a denial.
        if (requestCode == OBTAIN_PHOTO_PERMISSION && permissionCallback != null) {
            permissionCallback.onDenied();
        }
    }

}
