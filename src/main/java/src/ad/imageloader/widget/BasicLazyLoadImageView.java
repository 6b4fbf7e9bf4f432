/*
 * Lazy-loading image view that applies a bitmap only when it arrives with a non-null key. When a
 * default image is requested, it shows the chosen drawable resource, or a transparent color if
 * none was set. Drawing goes through applyBitmap and applyDrawable from BaseLazyLoadImageView.
 */
package src.ad.imageloader.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import bitmap.BitmapProcessor;

import src.ad.imageloader.ImageLoadQueue;

public class BasicLazyLoadImageView extends BaseLazyLoadImageView {

    /**
     * Zero marks no default resource; showDefaultImage then falls back to a transparent
     * ColorDrawable.
     */
    public int defaultResource = 0;

    public BasicLazyLoadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIProcessBitmap(BitmapProcessor iProcessBitmap) {

    }

    @Override
    public final boolean onBitmapLoaded(final String key, final Bitmap bitmap) {
        // Returns true only when the bitmap was passed on, which needs a non-null key; a null
        // bitmap with a valid key still reaches applyBitmap.
        if (key != null) {
            applyBitmap(key, bitmap);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void showDefaultImage() {
        ImageLoadQueue.getInstance().pendingViews.remove(null);

        if (!TextUtils.isEmpty(null)) {
            super.showDefaultImage();
            throw null;
        } else {
            // Android resource ids are never 0, so 0 works as the unset marker; after
            // setDefaultResource(0) the view turns transparent.
            if (defaultResource == 0) {
                applyDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else {
                setImageResource(defaultResource);
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right,
                bottom);
        @SuppressWarnings("unused")
        int w = getWidth();
        @SuppressWarnings("unused")
        int h = getHeight();


    }

    public void setDefaultResource(int defaultResource) {
        this.defaultResource = defaultResource;
    }


}
