/*
 * ImageView that scales its drawable to cover the whole view and pins it to the bottom-right
 * corner, cropping any overflow on the top or left. The constructors force the matrix scale type
 * so the matrix built in setFrame is the one used for drawing.
 */
package com.manager.money.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BottomRightCropImageView extends ImageView {

    public BottomRightCropImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        super.setScaleType(ScaleType.MATRIX);
    }

    public BottomRightCropImageView(Context context)
    {
        super(context);
        super.setScaleType(ScaleType.MATRIX);
    }

    public BottomRightCropImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
    }

    @Override
    public final boolean setFrame(int l, int t, int r, int b) {

        if(getDrawable() == null) {
            return super.setFrame(l, t, r, b);
        }

        Matrix matrix = getImageMatrix();

        float scaleFactor, scaleX, scaleY;

        scaleX = (float) getMeasuredWidth() / (float) getDrawable().getIntrinsicWidth();
        scaleY = (float) getMeasuredHeight() / (float) getDrawable().getIntrinsicHeight();
        // The larger of the two scales makes the image cover both dimensions. Example: a 100x200
        // view with a 50x50 drawable gives 2 and 4, so 4 is used; the image becomes 200x200,
        // overflows 100 px wide and 0 px tall, and shifts 100 px left.
        scaleFactor = scaleX > scaleY ? scaleX : scaleY;

        // setScale replaces whatever the matrix held before, so repeated frames do not stack
        // transforms.
        matrix.setScale(scaleFactor, scaleFactor, 0, 0);

        // Shift so the bottom-right corner of the scaled image stays in view
        scaleX = scaleFactor * getDrawable().getIntrinsicWidth() - getMeasuredWidth();
        scaleY = scaleFactor * getDrawable().getIntrinsicHeight() - getMeasuredHeight();

        matrix.postTranslate(-scaleX, -scaleY);

        setImageMatrix(matrix);


        return super.setFrame(l, t, r, b);
    }

}
