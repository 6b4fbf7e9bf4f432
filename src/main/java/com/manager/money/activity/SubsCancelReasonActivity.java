/*
 * Asks why the user is cancelling a subscription, using four reason rows, each with its own radio
 * button, and a submit button that starts disabled. Row clicks go to SubsCancelOptionClickListener
 * and submit clicks to SubsCancelNextClickListener, both given this activity. The public
 * selectedReason and submitButton fields are what those listeners can read and change. Bus event
 * 308 closes the screen.
 */
package com.manager.money.activity;

import android.view.View;
import android.widget.RadioButton;

import com.manager.money.ViewIds;
import com.manager.money.LayoutResources;
import com.manager.money.base.BaseActivity;
import com.manager.money.view.ToolbarView;

import events.BusEvent;
import app.analytics.AnalyticsLogger;

import java.util.ArrayList;

public class SubsCancelReasonActivity extends BaseActivity
{
    public View submitButton;
    public int selectedReason;

    @Override
    public final boolean isAccountManagerActivity()
    {
        return true;
    }

    @Override
    public int getResID()
    {
        return LayoutResources.activity_subs_cancel_reason;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();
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

    @Override
    public void initView(View main)
    {
        updateStatusBarHeight();

        ToolbarView toolbarView = findViewById(ViewIds.toolbar);
        toolbarView.setOnToolbarClickListener(new SubsCancelReasonToolbarListener(this));

        View reason1View = findViewById(ViewIds.subs_cancel_reason_1);
        View reason2View = findViewById(ViewIds.subs_cancel_reason_2);
        View reason3View = findViewById(ViewIds.subs_cancel_reason_3);
        View reason4View = findViewById(ViewIds.subs_cancel_reason_4);
        RadioButton reason1Rb = findViewById(ViewIds.subs_cancel_reason_1_radiobtn);
        RadioButton reason2Rb = findViewById(ViewIds.subs_cancel_reason_2_radiobtn);
        RadioButton reason3Rb = findViewById(ViewIds.subs_cancel_reason_3_radiobtn);
        RadioButton reason4Rb = findViewById(ViewIds.subs_cancel_reason_4_radiobtn);

        // The two lists are index-aligned: entry i of reasonViews belongs with entry i of
        // btnViews. Each listener gets both lists plus its own index, so a new reason must be
        // added to both lists at the same position.
        ArrayList<View> reasonViews = new ArrayList<>();
        reasonViews.add(reason1View);
        reasonViews.add(reason2View);
        reasonViews.add(reason3View);
        reasonViews.add(reason4View);
        ArrayList<RadioButton> btnViews = new ArrayList<>();
        btnViews.add(reason1Rb);
        btnViews.add(reason2Rb);
        btnViews.add(reason3Rb);
        btnViews.add(reason4Rb);

        for(int i=0; i<reasonViews.size(); i++)
        {
            final int index = i;
            reasonViews.get(i).setOnClickListener(new SubsCancelOptionClickListener(this, reasonViews, btnViews, index));
        }

        submitButton = findViewById(ViewIds.subs_cancel_reason_btn);
        // Disabled at start. Nothing in this class enables it again; only code holding this
        // activity can do so through the public field.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new SubsCancelNextClickListener(this));

        AnalyticsLogger.getInstance().logEvent("subscription_cancel_q_show");
    }
}
