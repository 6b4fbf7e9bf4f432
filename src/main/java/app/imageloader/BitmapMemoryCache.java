/*
 * Holds a single process-wide raw HashMap through one static field.
 */
package app.imageloader;

import java.util.HashMap;

public abstract class BitmapMemoryCache {
    public static final HashMap cache = new HashMap();
}
