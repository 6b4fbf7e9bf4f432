/*
 * Base class for the app's fragments: onCreateView registers with the default EventBus and
 * inflates getResID without attaching it to the container, and onViewCreated then hands the view
 * to initView. The registration is undone in onDestroyView, so each view creation has one matching
 * unregister. onBackPressed is polled by BaseActivity; the loading dialog mirrors the activity's
 * but is also skipped while the fragment is hidden.
 */
package com.manager.money.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.manager.money.App;
import com.manager.money.R;

import events.BusEvent;

import de.greenrobot.event.EventBus;

import app.dialog.AdManager;

public abstract class BaseFragment extends Fragment {

    public ProgressDialog loadingDialog;

    /**
     * Final, so every fragment registers on the bus and is inflated the same way.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        System.currentTimeMillis();
        EventBus.getDefault().register(this);
        return inflater.inflate(getResID(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Final and empty, so main-thread bus events do nothing in any fragment; subclasses can
     * override onEvent instead.
     */
    public final void onEventMainThread(BusEvent event) {
    }

    public void onEvent(BusEvent event) {
    }

    /**
     * BaseActivity lets the default back action run only when every visible BaseFragment returns
     * true; returning false consumes the press.
     */
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void showLoadingDialog(Context context, String msg) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity &&
                (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()))
        {
            return;
        }
        if ((loadingDialog != null) && loadingDialog.isShowing()) {
            return;
        }
        // A hidden fragment shows no dialog.
        if ((isHidden())) {
            return;
        }
        loadingDialog = new ProgressDialog(context, R.style.HomeProcessDialog);
        loadingDialog.setMessage(msg);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * Static, so it can size holders in any inflated view. Unlike BaseActivity's
     * updateStatusBarHeight, there is no 1-pixel fallback, so a height of 0 is applied as is.
     */
    public static void applyStatusBarHeight(View view) {
        View statusBarHolder = view.findViewById(R.id.statusbar_holder);
        if (statusBarHolder != null) {
            ViewGroup.LayoutParams params = statusBarHolder.getLayoutParams();
            int heightInPixels = AdManager.getStatusBarHeight(App.instance);
            params.height = heightInPixels;
            statusBarHolder.setLayoutParams(params);
        }

        View statusBarHolder2 = view.findViewById(R.id.statusbar_holder2);
        if (statusBarHolder2 != null) {
            ViewGroup.LayoutParams params = statusBarHolder2.getLayoutParams();
            int heightInPixels = AdManager.getStatusBarHeight(App.instance);
            params.height = heightInPixels;
            statusBarHolder2.setLayoutParams(params);
        }
    }

    public abstract int getResID();

    public abstract void initView(View view);
}
