// Stand-in for the InMobi SDK's internal class Ce (ad network, not served): the one static member the app calls.
package com.inmobi.media;

public final class Ce {
    /** Takes a flag from the app; the stand-in keeps nothing. */
    public static void b(boolean flag) {
    }
}
