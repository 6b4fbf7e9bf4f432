/*
 * Shows a passcode screen whose mode comes from the "type" extra: first or second entry while
 * setting a passcode, showing the stored code, resetting, or unlocking. initView reads the type,
 * the "info" text and the stored passcode. It then sets titles, the step indicator and which of
 * the forget and confirm views are visible. Keypad presses go to a LockPasscodeNumPadListener
 * bound to this activity. A missing type ends the screen at once, and finishing in unlock mode
 * posts event 301 unless notifyOnFinish was cleared.
 */
package com.manager.money.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.manager.money.App;
import com.manager.money.AttrIds;
import com.manager.money.DrawableResources;
import com.manager.money.LayoutResources;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.base.BaseActivity;
import com.manager.money.view.NumPadView;
import com.manager.money.view.PasswordInputView;
import com.manager.money.view.ToolbarView;

import app.analytics.AnalyticsLogger;
import events.BusEvent;
import app.dialog.ThemeHelper;

public class LockPasscodeActivity extends BaseActivity implements View.OnClickListener {

    public static final int TYPE_INIT_FIRST = 0;
    public static final int TYPE_INIT_SECOND = 1;
    public static final int TYPE_SHOW_CODE = 2;
    public static final int TYPE_LOCK_RESET = 3;
    public static final int TYPE_LOCK = 4;
    /**
     * Value used when the intent carries no type; initView then finishes the activity.
     */
    public static final int TYPE_NONE = -1;

    /**
     * Passcode length limit, 4.
     */
    public static final int PASSCODE_MAX = 4;
    public int passcodeType = TYPE_NONE;
    /**
     * Overwritten from the "info" extra in initView. getStringExtra returns null when that extra
     * is absent, so this can be null afterwards.
     */
    public String infoText = "";
    /**
     * Read from userPrefs in initView. For the two setup steps, an empty value is what gates their
     * "show" analytics events.
     */
    public String savedPasscode = "";
    /**
     * Clear this before calling finish() to close the unlock screen without the BusEvent.post(301, ...)
     * call.
     */
    public boolean notifyOnFinish = true;

    public TextView errorHintView;
    public PasswordInputView passwordInput;

    @Override
    public final int getThemeAccentColor() {
        // Resolves the theme background attribute and returns it as the accent colour.
        return ThemeHelper.resolveThemeAttribute(this, AttrIds.theme_background);
    }

    @Override
    public int getResID() {
        return LayoutResources.activity_lock_passcode;
    }

    @Override
    public void finish() {
        if (this.passcodeType == LockPasscodeActivity.TYPE_LOCK && this.notifyOnFinish) {
            events.BusEvent.post(301, null, null);
        }
        super.finish();
    }

    @Override
    public boolean showLock() {
        return false;
    }

    @Override
    public void initView(View containerView) {
        if (getIntent() != null) {
            this.passcodeType = getIntent().getIntExtra("type", TYPE_NONE);
            this.infoText = getIntent().getStringExtra("info");
        }
        this.savedPasscode = App.instance.userPrefs.getLockPassword();

        ToolbarView toolbarView = findViewById(ViewIds.toolbar);
        toolbarView.setToolbarTitle("");
        toolbarView.setToolbarLayoutBackGround(Color.TRANSPARENT);
        toolbarView.setToolbarLeftResources(DrawableResources.ic_close_grey_24dp);
        toolbarView.setOnToolbarClickListener(new com.manager.money.activity.LockPasscodeToolbarListener(this));

        TextView pageIndicator = findViewById(ViewIds.toolbar_page_indicator);
        // The first two setup steps show "1/3" and "2/3"; every other type hides the indicator.
        if (this.passcodeType == TYPE_INIT_FIRST) {
            pageIndicator.setText("1/3");
        } else if (this.passcodeType == TYPE_INIT_SECOND) {
            pageIndicator.setText("2/3");
        } else {
            pageIndicator.setVisibility(View.GONE);
        }

        TextView titleView = findViewById(ViewIds.lock_title);
        TextView descView = findViewById(ViewIds.lock_title_des);
        this.errorHintView = findViewById(ViewIds.lock_error_hint);
        TextView forgetView = findViewById(ViewIds.lock_forget);
        TextView confirmView = findViewById(ViewIds.lock_confirm);
        TextView confirmDesView = findViewById(ViewIds.lock_confirm_des);


        // A single UnderlineSpan covers the whole forget text, from index 0 to its length.
        String forgetText = App.instance.getResources().getString(StringIds.lock_forget);
        SpannableString spanString = new SpannableString(forgetText);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spanString.setSpan(underlineSpan, 0, forgetText.length(), 0);
        forgetView.setText(spanString);

        // All three optional views start hidden, and the branches below reveal only the ones a
        // mode uses.
        forgetView.setVisibility(View.GONE);
        confirmView.setVisibility(View.GONE);
        confirmDesView.setVisibility(View.GONE);

        forgetView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        if (this.passcodeType == TYPE_INIT_FIRST) {
            titleView.setText(StringIds.lock_set_passcode_first);
            descView.setText(StringIds.lock_set_passcode_des);
            if (TextUtils.isEmpty(this.savedPasscode)) {
                AnalyticsLogger.getInstance().logEvent("lock_set_show");
            }
        } else if (this.passcodeType == TYPE_INIT_SECOND) {
            titleView.setText(StringIds.lock_set_passcode_second);
            descView.setText(StringIds.lock_set_passcode_des);
            if (TextUtils.isEmpty(this.savedPasscode)) {
                AnalyticsLogger.getInstance().logEvent("lock_reenter_show");
            }
        } else if (this.passcodeType == TYPE_SHOW_CODE) {
            // Show-code mode reveals the confirm button and its description; tapping confirm just
            // finishes the activity.
            titleView.setText(StringIds.lock_show_passcode);
            descView.setText("");
            confirmView.setVisibility(View.VISIBLE);
            confirmDesView.setVisibility(View.VISIBLE);
            AnalyticsLogger.getInstance().logEvent("lock_forget_find_success");
        } else if (this.passcodeType == TYPE_LOCK_RESET) {
            titleView.setText(StringIds.lock_unlock_title);
            descView.setText("");
            forgetView.setVisibility(View.VISIBLE);
            AnalyticsLogger.getInstance().logEvent("lock_forget_find_success");
        } else {
            // Any type other than 0 to 4 reaches here without a title; TYPE_NONE is handled by
            // finishing below.
            if (this.passcodeType == TYPE_LOCK) {
                titleView.setText(StringIds.lock_unlock_title);
                descView.setText("");
                forgetView.setVisibility(View.VISIBLE);
                AnalyticsLogger.getInstance().logEvent("lock_unlock_show");
            }
        }
        this.passwordInput = findViewById(ViewIds.lock_password);
        this.passwordInput.initStates();
        NumPadView numPadView = findViewById(ViewIds.lock_input);
        numPadView.setOnNumPadClickListener(new com.manager.money.activity.LockPasscodeNumPadListener(this));
        // In show-code mode the keypad is hidden and the password, read again from userPrefs, is
        // drawn straight into the input view.
        if (this.passcodeType == TYPE_SHOW_CODE) {
            numPadView.setVisibility(View.GONE);
            String password = App.instance.userPrefs.getLockPassword();
            this.passwordInput.showPassword(password);
        }
        // Checked last, so every view above is set up even when the activity then finishes for
        // lack of a type.
        if (this.passcodeType == TYPE_NONE) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Forget opens LockQuestionActivity with type 1 and logs the click; this activity stays
        // open underneath.
        if (id == ViewIds.lock_forget) {
            Intent findCodeIntent = new Intent(LockPasscodeActivity.this, LockQuestionActivity.class);
            findCodeIntent.putExtra("type", 1);
            LockPasscodeActivity.this.startActivity(findCodeIntent);

            AnalyticsLogger.getInstance().logEvent("lock_forget_click");
        } else if (id == ViewIds.lock_confirm) {
            finish();
        }
    }

    @Override
    public void onEvent(BusEvent event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
