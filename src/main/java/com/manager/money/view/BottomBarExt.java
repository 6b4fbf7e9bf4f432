/*
 * Bottom navigation bar with four tabs and a separate add button, inflated from a layout into
 * itself. The constructor sets up icons, labels and click handling and marks the first tab
 * selected. onClick then keeps exactly one tab selected and reports changes to a single listener.
 * The red dot views are looked up for callers to show or hide; this class does not touch them
 * afterwards.
 */
package com.manager.money.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.manager.money.DrawableResources;
import com.manager.money.LayoutResources;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;

import java.util.ArrayList;

public class BottomBarExt extends LinearLayout implements View.OnClickListener {

    /**
     * Holds the four tab views in order 0 to 3; setSelectedItem indexes into this list.
     */
    public final ArrayList groupItems = new ArrayList();
    public final View redDot1;
    public final View redDot2;
    public final View redDot3;
    public final View redDot4;

    public BottomBarExt(Context context) {
        this(context, null);
    }

    public BottomBarExt(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarExt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        View view = LayoutInflater.from(context).inflate(LayoutResources.layout_bottom_ext, this);

        ImageView groupImg_1 = (ImageView) view.findViewById(ViewIds.group_1_img);
        ImageView groupImg_2 = (ImageView) view.findViewById(ViewIds.group_2_img);
        ImageView groupImg_3 = (ImageView) view.findViewById(ViewIds.group_3_img);
        ImageView groupImg_4 = (ImageView) view.findViewById(ViewIds.group_4_img);

        groupImg_1.setImageResource(DrawableResources.selector_bottom_1);
        groupImg_2.setImageResource(DrawableResources.selector_bottom_2);
        groupImg_3.setImageResource(DrawableResources.selector_bottom_3);
        groupImg_4.setImageResource(DrawableResources.selector_bottom_4);

        TextView tv_1 = (TextView) view.findViewById(ViewIds.group_1_tv);
        TextView tv_2 = (TextView) view.findViewById(ViewIds.group_2_tv);
        TextView tv_3 = (TextView) view.findViewById(ViewIds.group_3_tv);
        TextView tv_4 = (TextView) view.findViewById(ViewIds.group_4_tv);

        tv_1.setText(StringIds.bottom_trans);
        tv_2.setText(StringIds.bottom_report);
        tv_3.setText(StringIds.bottom_budget);
        tv_4.setText(StringIds.bottom_mine);

        View group1 = view.findViewById(ViewIds.group_1);
        View group2 = view.findViewById(ViewIds.group_2);
        View group3 = view.findViewById(ViewIds.group_3);
        View group4 = view.findViewById(ViewIds.group_4);

        // The first tab starts selected, so tapping it before any other tab does nothing.
        group1.setSelected(true);
        groupItems.add(group1);
        groupItems.add(group2);
        groupItems.add(group3);
        groupItems.add(group4);

        for (View v : (ArrayList<View>) groupItems) {
            v.setOnClickListener(this);
        }
        redDot1 = view.findViewById(ViewIds.group_1_red);
        redDot2 = view.findViewById(ViewIds.group_2_red);
        redDot3 = view.findViewById(ViewIds.group_3_red);
        redDot4 = view.findViewById(ViewIds.group_4_red);

        view.findViewById(ViewIds.group_add).setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {

        // With no listener set, clicks change nothing, selection included, so the listener must be
        // set before setSelectedItem has any effect.
        if (null != this.navigationListener) {
            // The add button fires its own callback and leaves the tab selection as it is.
            if (v.getId() == ViewIds.group_add) {
                this.navigationListener.onAddClicked(v);
                return;
            }
            // Tapping the current tab again is ignored, so the listener hears only real changes.
            if (v.isSelected()) {
                return;
            }
            // Walks all four tabs, marking the match selected and notifying once, and clearing the
            // rest. Example: with tab 1 selected, clicking tab 3 clears tab 1, selects tab 3 and
            // fires one callback.
            for (View bottomNavMenuItemView : (ArrayList<View>) groupItems) {
                if (v.getId() == bottomNavMenuItemView.getId()) {
                    bottomNavMenuItemView.setSelected(true);
                    this.navigationListener.onNavigationItemSelected(v);
                    continue;
                }
                bottomNavMenuItemView.setSelected(false);
            }
        }
    }

    public OnNavigationItemSelectedListener navigationListener;

    public static interface OnNavigationItemSelectedListener {
        void onNavigationItemSelected(View v);

        void onAddClicked(View v);
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener bottomNavMenuListener) {
        this.navigationListener = bottomNavMenuListener;


    }

    /**
     * Goes through onClick, so the same rules hold: nothing happens without a listener or when the
     * tab is already selected. An index outside 0 to 3 makes ArrayList.get throw.
     */
    public void setSelectedItem(int index) {
        if(groupItems != null && groupItems.size() == 4) {
            onClick((View) groupItems.get(index));
        }
    }
}
