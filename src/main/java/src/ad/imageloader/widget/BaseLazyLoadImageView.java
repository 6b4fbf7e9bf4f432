package src.ad.imageloader.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view whose picture arrives later: the loaded bitmap, or the default image meanwhile.
 */
public class BaseLazyLoadImageView extends ImageView {

    public BaseLazyLoadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the bitmap loaded for key; true when it was shown. */
    public boolean onBitmapLoaded(String key, Bitmap bitmap) {
        applyBitmap(key, bitmap);
        return true;
    }

    public void showDefaultImage() {
        applyDrawable(null);
    }

    public void applyBitmap(String key, Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void applyDrawable(Drawable drawable) {
        setImageDrawable(drawable);
    }
}
