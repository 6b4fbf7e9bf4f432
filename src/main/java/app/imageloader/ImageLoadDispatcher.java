/*
 * Routes decoded bitmaps to the image views waiting on their url, on the thread that built the
 * singleton. getInstance lazily builds one dispatcher, whose Handler sends message 1000 back into
 * handleMessage. There, under the viewsByUrl lock, each weakly held view registered for the url is
 * offered the bitmap and unregistered. If any view accepts it, the bitmap goes to the shared pool;
 * otherwise it is recycled.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.android.billingclient.api.d0_2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import dispatch.HandlerMessenger;
import src.ad.imageloader.widget.BaseLazyLoadImageView;

public final class ImageLoadDispatcher implements Handler.Callback {
    public static ImageLoadDispatcher instance;
    public final d0_2 bitmapPool;
    public final HashMap viewsByUrl;
    public final HandlerMessenger messenger;
    public final HashSet pendingViews = new HashSet();

    public ImageLoadDispatcher() {
        // The pool sits in the static field d0_2.e, so every dispatcher shares one pool, built
        // once with argument 13 and an empty HashSet.
        if (d0_2.e == null) {
            d0_2 specialPool = new d0_2(13);
            specialPool.d = new HashSet();
            d0_2.e = specialPool;
        }
        bitmapPool = d0_2.e;
        viewsByUrl = new HashMap();
        // The no-argument Handler binds to the constructing thread's Looper, so the first
        // getInstance call needs a thread with a Looper.
        Handler handler = new Handler(this);
        messenger = new HandlerMessenger(handler);
    }

    public static synchronized ImageLoadDispatcher getInstance() {
        if (instance == null) {
            instance = new ImageLoadDispatcher();
        }
        return instance;
    }

    // Message 1000 carries a loaded bitmap in obj and its source url in the data bundle.
    @Override
    public final boolean handleMessage(Message message) {
        // Returning false lets the Handler run its own handling for other codes.
        if (message.what != 1000) {
            return false;
        } else {
            Bitmap bmp = (Bitmap) message.obj;
            // A null or recycled bitmap is ignored, and the url's registrations stay in place.
            if (bmp != null && !bmp.isRecycled()) {
                String url = message.getData().getString("url");
                boolean consumed = false;

                synchronized (viewsByUrl) {
                    if (viewsByUrl.containsKey(url)) {
                        final Iterator it = ((HashSet) viewsByUrl.get(url)).iterator();

                        while (it.hasNext()) {
                            WeakReference wr = (WeakReference) it.next();
                            BaseLazyLoadImageView pendingView = (BaseLazyLoadImageView) wr.get();
                            if (pendingView != null && pendingView.onBitmapLoaded(url, bmp)) {
                                consumed = true;
                            }
                            // Every entry is removed, including cleared references, so each
                            // registration gets at most one delivery: with three views and one
                            // accepting, the set empties and consumed is true.
                            it.remove();
                        }
                    }
                }

                // Keep the bitmap only if some view accepted it; otherwise free it.
                if (consumed) {
                    bitmapPool.e(url, bmp);
                } else {
                    bmp.recycle();
                }
            }

            return true;
        }
    }
}
