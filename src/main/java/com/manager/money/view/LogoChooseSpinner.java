/*
 * Shows a grid of ResourceData items in a focusable popup under an anchor view and reports the
 * tapped item, using a five-column grid and a popup sized for two taller rows. The constructor
 * builds and sizes the popup and its RecyclerView, and setSelectedView wires up the anchor and
 * arrow views and loads the items. Tapping the anchor opens the popup and turns the arrow up.
 * Tapping an item dismisses the popup and forwards the item to onItemSelectedListener, and every
 * dismissal turns the arrow down. The listener fields are read only when events fire, so they may
 * be assigned after construction.
 */
package com.manager.money.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.manager.money.App;
import com.manager.money.DimenIds;
import com.manager.money.DrawableResources;
import com.manager.money.model.ResourceData;

import app.dialog.AdManager;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import app.picker.LogoItemClickListener;
import app.picker.MixedListAdapter;

public class LogoChooseSpinner {

    public final PopupWindow popupWindow;
    public final MixedListAdapter adapter;

    public LogoChooseSpinner(Context context) {

        popupWindow = new PopupWindow(context);
        popupWindow.setFocusable(true);
        Drawable background = ContextCompat.getDrawable(context, DrawableResources.shape_popupmenu_bg);
        popupWindow.setBackgroundDrawable(background);

        int defaultPadding = App.instance.getResources().getDimensionPixelOffset(DimenIds.size_16dp);
        int littlePadding = App.instance.getResources().getDimensionPixelOffset(DimenIds.size_10dp);

        AdManager.getScreenWidth();
        // 宽度允许边距
        int edgeWidth = AdManager.getScreenWidth() - defaultPadding * 2;
        // 高度允许边距
        int edgeHeight = AdManager.getScreenWidth() - defaultPadding * 2;

        // 边距
        int margin = littlePadding * 2;
        int width = edgeWidth;

        // row is the number of rows the popup height allows for, and spanCount is the number of
        // grid columns; spanCount also configures the GridLayoutManager below.
        int row = 2;
        int spanCount = 5;

        // 每个列item 宽度和高度比例（可调整）
        int height = (int) (((edgeHeight - margin) / spanCount + 1) * row * 1.2592592f + margin);

        // Example: a screen width of 1080, defaultPadding 48 and littlePadding 30 give edgeHeight
        // 984 and margin 60. Then 924 / 5 + 1 = 185, times 2 rows is 370, times 1.2592592 is about
        // 465.93, and plus 60 is 525.93, which is cast down to a height of 525. Both dimensions
        // come from the screen width.
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);

        // Runs on every dismissal, whether from an item tap or an outside touch, and turns the
        // arrow back down.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (arrowView != null) {
                    arrowView.setImageResource(DrawableResources.ic_arrow_down);
                }
            }
        });


        adapter = new MixedListAdapter(2);
        adapter.listener = new LogoItemClickListener() {
            @Override
            public void onItemClick(View view, ResourceData data, int position) {
                if (popupWindow != null) {
                    // The popup is dismissed before the listener is notified, so the arrow is
                    // already reset when the selection is reported.
                    popupWindow.dismiss();
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.OnItemSelected(view, data, position);
                    }
                }
            }
        };

        RecyclerView rv_content = new RecyclerView(context);
        rv_content.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );
        rv_content.setPadding(
                littlePadding,
                littlePadding,
                littlePadding,
                littlePadding
        );

        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        rv_content.setNestedScrollingEnabled(true);
        rv_content.setAdapter(adapter);
        rv_content.setLayoutManager(layoutManager);

        popupWindow.setContentView(rv_content);
    }

    public OnItemSelectedListener onItemSelectedListener;

    public interface OnItemSelectedListener {
        void OnItemSelected(View view, ResourceData data, int position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public View anchorView;
    public ImageView arrowView;

    /**
     * Opens the popup under the given view immediately, without storing the view or changing the
     * arrow.
     */
    public void setPopupAnchorView(View anchorView) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchorView);
        }
    }

    /**
     * anchorView must not be null, because its click listener is set at once; arrowView may be
     * null. The adapter's items are replaced with the elements of list, and a null or empty list
     * leaves the grid empty.
     */
    public void setSelectedView(View anchorView, ImageView arrowView, List<ResourceData> list) {
        this.anchorView = anchorView;
        this.arrowView = arrowView;

        this.anchorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.showAsDropDown(anchorView);
                }
                if (LogoChooseSpinner.this.arrowView != null) {
                    LogoChooseSpinner.this.arrowView.setImageResource(DrawableResources.ic_arrow_up);
                }
            }
        });

        if (adapter == null) {
            return;
        }
        ArrayList items = adapter.items;
        items.clear();
        if (list != null && list.size() != 0) {
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
}
