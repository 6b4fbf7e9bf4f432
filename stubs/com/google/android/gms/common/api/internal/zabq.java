// Stand-in for play-services-base's zabq: an API manager entry whose step f() runs on its handler (no client here, so it does nothing).
package com.google.android.gms.common.api.internal;

public class zabq {
    public void f() {
    }
}
