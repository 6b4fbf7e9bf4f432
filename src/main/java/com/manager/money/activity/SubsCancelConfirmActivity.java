/*
 * Final confirmation step of subscription cancellation. It shows a title with one keyword coloured
 * in the app's red, wires a keep button and a cancel button, and logs that the screen was shown.
 * It closes itself on bus event 308, the same code the reason screen reacts to.
 */
package com.manager.money.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.manager.money.App;
import com.manager.money.ColorIds;
import com.manager.money.LayoutResources;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.base.BaseActivity;
import com.manager.money.view.ToolbarView;

import androidx.core.content.ContextCompat;
import events.BusEvent;
import app.analytics.AnalyticsLogger;

public class SubsCancelConfirmActivity extends BaseActivity
{
    @Override
    public final boolean isAccountManagerActivity()
    {
        return true;
    }

    @Override
    public int getResID()
    {
        return LayoutResources.activity_subs_cancel_confirm;
    }

    @Override
    public void initView(View main)
    {
        updateStatusBarHeight();

        ToolbarView toolbarView = findViewById(ViewIds.toolbar);
        toolbarView.setOnToolbarClickListener(new SubsCancelToolbarListener(this));

        TextView textView = findViewById(ViewIds.subs_cancel_confirm_title);
        String keywords = App.instance.getResources().getString(StringIds.setting_subscription_cancel_confirm_keyword);
        String text = App.instance.getResources().getString(StringIds.setting_subscription_cancel_confirm_title, keywords);
        SpannableString spannableText = new SpannableString(text);
        // The keyword is looked up in the formatted title rather than taken from a fixed position.
        // If it is absent (index -1), the text is shown unstyled. Example: a keyword of length 6
        // at index 10 colours characters 10 to 15, with the end index 16 exclusive.
        int foregroundSpanIndex = text.indexOf(keywords);
        if(foregroundSpanIndex >= 0)
        {
            int color = ContextCompat.getColor(this, ColorIds.global_red_color);
            spannableText.setSpan(new ForegroundColorSpan(color), foregroundSpanIndex, foregroundSpanIndex + keywords.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableText);

        View keepView = findViewById(ViewIds.subs_cancel_confirm_keep);
        View cancelView = findViewById(ViewIds.subs_cancel_confirm_cancel);

        // SubscriptionKeepListener is built without this activity, unlike the cancel listener,
        // which receives it.
        keepView.setOnClickListener(new SubscriptionKeepListener());
        cancelView.setOnClickListener(new SubsCancelConfirmClickListener(this));

        AnalyticsLogger.getInstance().logEvent("subscription_cancel_final_show");
    }

    @Override
    public void onEvent(BusEvent event)
    {
        switch (event.code)
        {
            case 308:
            {
                finish();
            }
            break;
        }
    }
}
