package src.ad.imageloader;

import java.util.HashSet;

/**
 * The views still waiting for an image load.
 */
public final class ImageLoadQueue {
    private static ImageLoadQueue instance;

    public final HashSet pendingViews = new HashSet();

    public static synchronized ImageLoadQueue getInstance() {
        if (instance == null) {
            instance = new ImageLoadQueue();
        }
        return instance;
    }
}
