/*
 * Provides an MPAndroidChart marker that shows the highlighted entry's value in a text view placed
 * centered above the touched point. Candle entries show their high value. Other entries show the
 * text from onTextShowListener when one is set, and otherwise AdManager.formatNumber of the y
 * value.
 */
package com.manager.money.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.manager.money.ViewIds;

import app.dialog.AdManager;

@SuppressLint("ViewConstructor")
public class LineChartMarkerView extends MarkerView {

    public final TextView contentText;

    public LineChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        contentText = (TextView) findViewById(ViewIds.tvContent);
    }

    @Override
    public MPPointF getOffset() {
        // Centers the marker horizontally on the point and puts its bottom edge on it. For a 120
        // by 60 view the offset is (-60, -60).
        MPPointF position = new MPPointF(-(getWidth() / 2), -getHeight());
        return position;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            // Zero decimal places, with thousands separators.
            contentText.setText(Utils.formatNumber(ce.getHigh(), 0, true));
        } else {
            if (onTextShowListener != null) {
                String result = onTextShowListener.onTextShow(e);
                contentText.setText(result);
            } else {
                contentText.setText(AdManager.formatNumber(e.getY()));
            }
        }

        // Measuring with unspecified specs and laying out at the measured size makes getWidth and
        // getHeight, and so getOffset, match the length of the new text.
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public interface OnTextShowListener {
        String onTextShow(Entry e);
    }

    public OnTextShowListener onTextShowListener;

    public void setOnTextShow(OnTextShowListener onTextShow) {
        this.onTextShowListener = onTextShow;
    }
}
