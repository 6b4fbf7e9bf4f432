/*
 * Scales its image to fill the view with no gaps, keeping the aspect ratio and the top edge in
 * place. The image matrix is recomputed each time the frame is set.
 */
package com.manager.money.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TopCropImageView extends ImageView {

    public TopCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public final boolean setFrame(int l, int t, int r, int b) {
        if (getDrawable() == null) {
            return super.setFrame(l, t, r, b);
        }
        if (getDrawable().getIntrinsicWidth() <= 0 || getDrawable().getIntrinsicHeight() <= 0) {
            return super.setFrame(l, t, r, b);
        }
        
        final Matrix matrix = getImageMatrix();
        // Uses the measured size, since the new frame is only applied in super.setFrame. Taking
        // the larger scale covers both sides: a 100 by 100 image in a 400 by 300 view scales by 4
        // and loses 100 px at the bottom.
        float scaleX = (float) getMeasuredWidth() / getDrawable().getIntrinsicWidth();
        float scaleY = (float) getMeasuredHeight() / getDrawable().getIntrinsicHeight();
        float scale = scaleX > scaleY ? scaleX : scaleY;
        
        matrix.setScale(scale, scale, 0, 0);
        
        // When the height sets the scale, the extra width is split evenly between both sides. A
        // 100 by 100 image in a 300 by 400 view becomes 400 px wide and shifts left by 50 px.
        if (scale == scaleY) {
            float diff = (scale * getDrawable().getIntrinsicWidth()) - getMeasuredWidth();
            matrix.postTranslate(-(diff / 2F), 0);
        }
        
        setImageMatrix(matrix);
        return super.setFrame(l, t, r, b);
    }
}
