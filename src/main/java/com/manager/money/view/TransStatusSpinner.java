/*
 * Builds a spinner-style dropdown on top of a ListPopupWindow. A caller-supplied view opens the
 * popup when clicked, the list adapter fills it, and picking a row closes the popup and passes the
 * choice to an OnItemSelectedListener. setAdapter and setSelectedTextView must both be called
 * before the first click, because the click handler reads the adapter's count. An optional arrow
 * ImageView shows the up icon while the popup is open. The dismiss listener switches it back to
 * the down icon however the popup closes: a row pick, an outside touch, orientationChanged or
 * setSelection.
 */
package com.manager.money.view;

import android.content.Context;
import android.content.res.Configuration;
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
import com.manager.money.MoneyDataManager;

import androidx.core.content.ContextCompat;

public class TransStatusSpinner {

    public final ListPopupWindow popupWindow;
    public AdapterView.OnItemSelectedListener onItemSelectedListener;
    public final int dropDownWidth;
    public View selectedTextView;
    public ListAdapter adapter;
    public ImageView arrowView;

    public TransStatusSpinner(Context context) {
        popupWindow = new ListPopupWindow(context);
        popupWindow.setModal(true);
        popupWindow.setDropDownGravity(Gravity.END);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, DrawableResources.shape_spinner_radiu_4dp_white_bg));
        // MoneyDataManager's selectedIndex is used as the width in pixels when it is non-zero;
        // zero falls back to the 120dp dimension.
        int width = MoneyDataManager.getInstance().selectedIndex;
        if (width != 0) {
            dropDownWidth = width;
        } else {
            dropDownWidth = App.instance.getResources().getDimensionPixelOffset(DimenIds.size_120dp);
        }
        popupWindow.setContentWidth(dropDownWidth);
        int padding = App.instance.getResources().getDimensionPixelOffset(DimenIds.size_8dp);
        // The 8dp dimension, converted to pixels, pushes the list down from the anchor.
        popupWindow.setVerticalOffset(padding);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Context context = parent.getContext();
                // The popup is closed before the listener runs, so the listener always sees it
                // dismissed.
                popupWindow.dismiss();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (arrowView != null) {
                    arrowView.setImageResource(DrawableResources.ic_arrow_down_v2);
                }
            }
        });
    }

    /**
     * Any open popup is closed when the configuration changes, and newConfig is not read. The next
     * click sets the height and width again.
     */
    public void oritantionChanged(Configuration newConfig) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setAdapter(ListAdapter adapter) {
        popupWindow.setAdapter(adapter);
        this.adapter = adapter;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setPopupAnchorView(View view) {
        // Without overlap the list opens below the anchor, shifted further down by the vertical
        // offset set in the constructor.
        popupWindow.setAnchorView(view);
        popupWindow.setOverlapAnchor(false);
    }

    public void setSelectedTextView(View view, ImageView arrowIV, String region) {
        selectedTextView = view;
        arrowView = arrowIV;
        selectedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int height = App.instance.getResources().getDimensionPixelSize(DimenIds.size_32dp);
                if (view.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Height is capped at four 32dp rows. For example, with 32dp = 96px, 7 items
                    // give 384px, 3 items give 288px and an empty adapter gives 0. Both
                    // orientation branches apply the same sizes.
                    popupWindow.setHeight(adapter.getCount() > 4 ? height * 4 : height * adapter.getCount());
                    popupWindow.setWidth(dropDownWidth);
                    popupWindow.setContentWidth(dropDownWidth);
                } else {
                    popupWindow.setHeight(adapter.getCount() > 4 ? height * 4 : height * adapter.getCount());
                    popupWindow.setWidth(dropDownWidth);
                    popupWindow.setContentWidth(dropDownWidth);
                }
                popupWindow.show();
                if (arrowView != null) {
                    arrowView.setImageResource(DrawableResources.ic_arrow_up_v2);
                }
            }
        });
        // The drag-to-open listener lets a press-and-drag on the view open the popup and pick a
        // row on release.
        selectedTextView.setOnTouchListener(popupWindow.createDragToOpenListener(selectedTextView));
    }

    public void setSelection(Context context, int selection) {
        // The row is marked and the popup closed, which resets the arrow; onItemSelectedListener
        // is not called.
        popupWindow.setSelection(selection);
        popupWindow.dismiss();
    }
}
