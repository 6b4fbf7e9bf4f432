/*
 * Turns a view into a dropdown trigger that opens a modal list popup of adapter items and reports
 * the picked item to an item-selected listener. setAdapter, setPopupAnchorView and
 * setSelectedTextView should all be called before the first click, since the click handler reads
 * the adapter to size the popup. An arrow image, when given, points up while the popup is open and
 * down once it is dismissed. The popup closes on an item choice, on an orientation change and on
 * setSelection.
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

public class QuestionSpinner {
    /**
     * Set modal, so it receives touch and key input while shown.
     */
    public final ListPopupWindow popupWindow;
    public final int popupWidth;

    public View selectedView;
    public ImageView arrowView;
    public ListAdapter adapter;
    public AdapterView.OnItemSelectedListener itemSelectedListener;

    public QuestionSpinner(Context context) {
        popupWindow = new ListPopupWindow(context);
        popupWindow.setModal(true);
        popupWindow.setDropDownGravity(Gravity.START);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, DrawableResources.shape_spinner_radiu_4dp_white_bg));
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The shorter screen side is used so the width fits in both orientations. For example, a
        // 1080 by 2340 px screen with a 24dp size of 72 px gives 1080 - 144 = 936 px.
        int minSize = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        int margin = App.instance.getResources().getDimensionPixelOffset(DimenIds.size_24dp);
        popupWidth = minSize - 2 * margin;
        popupWindow.setContentWidth(popupWidth);

        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing first also resets the arrow through the dismiss listener before the
                // choice is reported.
                QuestionSpinner.this.popupWindow.dismiss();
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });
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
     * Closes an open popup, since its size and position were worked out for the old orientation.
     */
    public void oritantionChanged(Configuration config) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setAdapter(ListAdapter adapter) {
        popupWindow.setAdapter(adapter);
        this.adapter = adapter;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public void setPopupAnchorView(View view) {
        popupWindow.setAnchorView(view);
        popupWindow.setOverlapAnchor(false);
    }

    public void setSelectedTextView(View selected, ImageView arrowView, String userQuestion) {
        this.selectedView = selected;
        this.arrowView = arrowView;
        this.selectedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three rows of 48dp each; with rows of 144 px this comes to 432 px.
                int dropDownHeight = App.instance.getResources().getDimensionPixelSize(DimenIds.size_48dp) * 3;
                int orientation = v.getResources().getConfiguration().orientation;
                // Portrait shows up to five rows and landscape up to three. With 144 px rows,
                // eight items in portrait give 432 * 5 / 3 = 720 px, two items give 288 px, and
                // zero items give 0.
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (adapter.getCount() > 5) {
                        popupWindow.setHeight(dropDownHeight * 5 / 3);
                    } else {
                        popupWindow.setHeight(dropDownHeight * adapter.getCount() / 3);
                    }
                    popupWindow.setWidth(popupWidth);
                    popupWindow.setContentWidth(popupWidth);
                } else {
                    if (adapter.getCount() > 3) {
                        popupWindow.setHeight(dropDownHeight);
                    } else {
                        popupWindow.setHeight(dropDownHeight * adapter.getCount() / 3);
                    }
                    popupWindow.setWidth(popupWidth);
                    popupWindow.setContentWidth(popupWidth);
                }

                popupWindow.show();

                if (QuestionSpinner.this.arrowView != null) {
                    QuestionSpinner.this.arrowView.setImageResource(DrawableResources.ic_arrow_up);
                }
            }
        });

        // Lets a press that drags from the anchor open the popup and pick an item in one gesture.
        selectedView.setOnTouchListener(popupWindow.createDragToOpenListener(selectedView));
    }

    /**
     * Moves the list's selection and closes the popup; it does not call the item-selected
     * listener.
     */
    public void setSelection(Context context, int position) {
        popupWindow.setSelection(position);
        popupWindow.dismiss();
    }
}
