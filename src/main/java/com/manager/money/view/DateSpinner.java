/*
 * A drop-down list picker built on a modal ListPopupWindow. The constructor fixes the content
 * width to the shorter screen side minus 16dp on each side. setSelectedTextView makes a trigger
 * view open the popup on click, sizing it to at most five rows in portrait or three in landscape
 * and swapping its arrow icon to up. Choosing a row records the position, closes the popup and
 * forwards to the item-selected listener, and any dismissal turns the arrow back down. setAdapter
 * has to come before the first click, because the click handler reads the adapter's item count.
 */
package com.manager.money.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

import com.manager.money.App;
import com.manager.money.DimenIds;
import com.manager.money.DrawableResources;

import androidx.core.content.ContextCompat;

/**
 * 下拉选择框
 */
public class DateSpinner {
    public final ListPopupWindow popupWindow;
    //列表适配器
    public ListAdapter adapter;
    public View selectedTextView;
    public AdapterView.OnItemSelectedListener onItemSelectedListener;
    public final int dropDownWidth;
    public ImageView arrowView;
    /**
     * -1 means nothing has been chosen yet, so the popup opens without moving to a row.
     */
    private int selectedPosition = -1;

    public DateSpinner(final Context context) {
        popupWindow = new ListPopupWindow(context);
        popupWindow.setModal(true);
        popupWindow.setDropDownGravity(Gravity.LEFT);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, DrawableResources.shape_spinner_radiu_4dp_white_bg));
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Using the shorter side gives the same width in both orientations; e.g. 1080x2340 px with
        // 16dp at 48 px gives 1080 - 96 = 984.
        int screenWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        int padding = App.instance.getResources().getDimensionPixelOffset(DimenIds.size_16dp);
        dropDownWidth = screenWidth - padding * 2;
        popupWindow.setContentWidth(dropDownWidth);
        // The horizontal offset equals the side padding used in the width.
        popupWindow.setHorizontalOffset(padding);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Recorded before dismissing, so the next open moves the list to this row.
                selectedPosition = position;

                popupWindow.dismiss();

                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });
        // Runs for every dismissal (row pick, outside tap, oritantionChanged, setSelection), so
        // the arrow always returns to down.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (arrowView != null) {
                    arrowView.setImageResource(DrawableResources.ic_arrow_down);
                }
            }
        });
    }

    /**
     * Only closes an open popup; the next click recomputes height for the new orientation.
     */
    public void oritantionChanged(Configuration newConfig) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setAdapter(ListAdapter adapter) {
        this.popupWindow.setAdapter(adapter);
        this.adapter = adapter;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setPopupAnchorView(View anchor) {
        popupWindow.setAnchorView(anchor);
        popupWindow.setOverlapAnchor(false);
    }

    public void setSelectedTextView(final View tv, final ImageView arrowView, final String itemString) {
        this.selectedTextView = tv;
        this.arrowView = arrowView;
        selectedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int h = App.instance.getResources().getDimensionPixelSize(DimenIds.size_48dp);
                if (v.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Caps the visible rows; e.g. a 48dp row at 144 px with 8 items in portrait
                    // gives 5 * 144 = 720 px, 2 items give 288 px, and an empty adapter gives
                    // height 0.
                    popupWindow.setHeight(adapter.getCount() > 5 ? 5 * h : h * adapter.getCount());
                    popupWindow.setWidth(dropDownWidth);
                    popupWindow.setContentWidth(dropDownWidth);
                } else {
                    popupWindow.setHeight(adapter.getCount() > 3 ? 3 * h : h * adapter.getCount());
                    popupWindow.setWidth(dropDownWidth);
                    popupWindow.setContentWidth(dropDownWidth);
                }
                popupWindow.show();
                // Selection is applied after show() so it acts on the list the popup has just
                // shown.
                if (selectedPosition >= 0) {
                    popupWindow.setSelection(selectedPosition);
                }
                if (DateSpinner.this.arrowView != null) {
                    DateSpinner.this.arrowView.setImageResource(DrawableResources.ic_arrow_up);
                }
            }
        });
        // Lets a press-and-drag that starts on the trigger open the popup and pick a row in one
        // gesture.
        selectedTextView.setOnTouchListener(popupWindow.createDragToOpenListener(selectedTextView));
    }

    /**
     * Stores the position for the next open, moves the list selection and closes the popup; it
     * does not call onItemSelectedListener.
     */
    public void setSelection(final Context context,int position) {
        selectedPosition = position;
        this.popupWindow.setSelection(position);
        popupWindow.dismiss();
    }
}
