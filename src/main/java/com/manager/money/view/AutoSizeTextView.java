/*
 * TextView that shrinks its text so the whole text, measured on one line at its starting size,
 * fits into the configured number of lines of available width. The starting size, line limit and
 * an all-caps flag come from XML in the constructor, which also swaps in a bundled font. Fitting
 * runs after every layout and after setStringText.
 */
package com.manager.money.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.manager.money.App;
import com.manager.money.DimenIds;
import com.manager.money.StyleableIds;

public class AutoSizeTextView extends TextView {

    public int maxLines = 0;
    public boolean allCaps = false;

    /**
     * Taken once from the XML size; every fit scales from this value rather than the current size,
     * so fitting again does not keep shrinking the text.
     */
    public float baseTextSize = 0;

    public AutoSizeTextView(Context context) {
        this(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.AutoSizeTextView);
        maxLines = typedArray.getInteger(StyleableIds.AutoSizeTextView_autoMaxLines, 0);
        allCaps = typedArray.getBoolean(StyleableIds.AutoSizeTextView_isAllCaps, false);
        typedArray.recycle();



        baseTextSize = getTextSize();

        // Extra width held back from the space available to the text on each line.
        sidePadding = App.instance.getResources().getDimensionPixelOffset(DimenIds.size_4dp);

        // Picks a bundled Lato typeface according to the current typeface's style; any failure
        // loading the assets is swallowed and the existing font stays.
        try {
            Typeface robotoReg = Typeface.createFromAsset(context.getAssets(), "font/Lato-Regular.ttf");
            Typeface robotoBold= Typeface.createFromAsset(context.getAssets(), "font/Lato-Black.ttf");
            if(getTypeface() != null) {
                if (getTypeface().isBold()) {
                    setTypeface(robotoReg,Typeface.BOLD);
                } else if (getTypeface().isItalic()) {
                    setTypeface(robotoBold,Typeface.NORMAL);
                } else {
                    setTypeface(robotoReg,Typeface.NORMAL);
                }
            } else {
                setTypeface(robotoReg,Typeface.BOLD);
            }
        } catch (Exception e) {

        }

    }

    public final int sidePadding;
    public final void fitTextSize() {
        int textHeight = getMeasuredHeight();
        int textWidth = getMeasuredWidth();

        int  baseTextHeight = getLineHeight();

        int lineCount = getLineCount();

        // Before the text has been laid out there are no lines, so nothing is changed.
        if (lineCount == 0) {
            return;
        }

        int maxWidth = getMeasuredWidth() - getPaddingStart()-getPaddingEnd() - sidePadding;

        int singleLineWidth = 0;

        // Measured with a copy of the paint set to the base size, so an earlier shrink does not
        // distort the width; the text is upper-cased when allCaps is set so the width matches what
        // is shown.
        if(!TextUtils.isEmpty(getText())) {
            String tempText = getText().toString();
            if(allCaps) {
                tempText = tempText.toUpperCase();
            }
            TextPaint paint = getPaint();
            TextPaint temPaint = new TextPaint(paint);
            temPaint.setTextSize(baseTextSize);
            singleLineWidth = (int) temPaint.measureText(tempText);
        }

        // When the measured width is zero (for example empty text), the widths of the laid-out
        // line bounds are summed instead.
        if(singleLineWidth == 0) {
            for (int i = 0; i < lineCount; i++) {
                Rect lineBounds = new Rect();
                this.getLineBounds(i, lineBounds);
                singleLineWidth += lineBounds.width();
            }
        }

        // A maxLines of 0, the attribute default, turns fitting off and keeps the base size.
        if(maxLines != 0) {
            if(singleLineWidth <= maxWidth) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
            } else {
                // Ratio of the room on maxLines lines to the width needed. Example: maxWidth 200,
                // maxLines 2, width 500 gives 0.8, so the size becomes 0.8 times base; width 300
                // gives about 1.33, so the base size is kept.
                float newTextSize =  maxWidth*1.0f * maxLines / singleLineWidth;
                if(newTextSize < 1){
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize * baseTextSize);
                } else {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
                }

            }
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fitTextSize();
    }

    public void setStringText(String text) {
        // text must not be null because toString is called on it; the size is fitted right away
        // instead of waiting for the next layout.
        setText(text.toString());
        fitTextSize();
    }
}
