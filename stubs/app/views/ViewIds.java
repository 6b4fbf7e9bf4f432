// Stand-in for androidx.core's internal map of the animators kept per view (ViewCompat's, not public).
package app.views;

import java.util.WeakHashMap;

public final class ViewIds {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
