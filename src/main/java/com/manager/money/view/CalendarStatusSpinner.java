/*
 * Builds a Spinner-like dropdown from a ListPopupWindow anchored to any view, used to pick the
 * calendar type. setAdapter, setPopupAnchorView and setSelectedTextView must all be called before
 * the user taps the anchor, because the click handler reads the adapter's count to size the popup.
 * A row click dismisses the popup and forwards the choice to the OnItemSelectedListener. The arrow
 * image flips up on open and back down on dismiss.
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

public class CalendarStatusSpinner {
    public final ListPopupWindow popupWindow;
    public ListAdapter adapter;
    public AdapterView.OnItemSelectedListener itemSelectedListener;
    public View selectedTextView;
    /**
     * The stored spinner width when it is non-zero, otherwise 120dp. It sets the content width
     * here and is reapplied as both width and content width on every open.
     */
    public final int contentWidth;
    public ImageView arrowImage;

    public CalendarStatusSpinner(Context context) {
        popupWindow = new ListPopupWindow(context);
        // Modal, so the popup takes all touches and a touch outside it dismisses it.
        popupWindow.setModal(true);
        popupWindow.setDropDownGravity(Gravity.END);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, DrawableResources.shape_spinner_radiu_4dp_white_bg));
        int spinnerWidth = MoneyDataManager.getInstance().spinnerWidth;
        if (spinnerWidth != 0) {
            contentWidth = spinnerWidth;
        } else {
            contentWidth = App.instance.getResources().getDimensionPixelOffset(DimenIds.size_120dp);
        }
        popupWindow.setContentWidth(contentWidth);
        popupWindow.setVerticalOffset(App.instance.getResources().getDimensionPixelOffset(DimenIds.size_8dp));
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses first, which also resets the arrow through the dismiss listener, then
                // forwards the click as a selection with the same position and id.
                popupWindow.dismiss();
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (arrowImage != null) {
                    arrowImage.setImageResource(DrawableResources.ic_arrow_down);
                }
            }
        });
    }

    public void oritantionChanged(Configuration newConfig) {
        // An open popup is closed on orientation change rather than repositioned.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setAdapter(ListAdapter adapter) {
        popupWindow.setAdapter(adapter);
        this.adapter = adapter;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public void setPopupAnchorView(View anchor) {
        popupWindow.setAnchorView(anchor);
        // Keeps the popup below the anchor instead of covering it; the 8dp vertical offset from
        // the constructor adds a gap.
        popupWindow.setOverlapAnchor(false);
    }


    public void setSelectedTextView(View view, ImageView imageView, String title) {
        selectedTextView = view;
        arrowImage = imageView;

        selectedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The height shows at most four rows of 32dp: three items give three rows, while
                // six items give four rows and the list scrolls.
                int itemHeight = App.instance.getResources().getDimensionPixelSize(DimenIds.size_32dp);
                int orientation = v.getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    popupWindow.setHeight(adapter.getCount() > 4 ? itemHeight * 4 : itemHeight * adapter.getCount());
                    popupWindow.setWidth(contentWidth);
                    popupWindow.setContentWidth(contentWidth);
                } else {
                    popupWindow.setHeight(adapter.getCount() > 4 ? itemHeight * 4 : itemHeight * adapter.getCount());
                    popupWindow.setWidth(contentWidth);
                    popupWindow.setContentWidth(contentWidth);
                }
                popupWindow.show();
                if (arrowImage != null) {
                    arrowImage.setImageResource(DrawableResources.ic_arrow_up);
                }

            }
        });
        // Lets a press and drag from the anchor open the popup and pick a row in one gesture.
        selectedTextView.setOnTouchListener(popupWindow.createDragToOpenListener(selectedTextView));
    }

    public void setSelection(Context context, int anInt) {
        // Moves the list selection and closes the popup without calling the selection listener.
        popupWindow.setSelection(anInt);
        popupWindow.dismiss();
    }
}
