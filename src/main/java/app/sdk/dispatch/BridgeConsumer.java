/*
 * Adapts two SDK static calls to the Consumer interface by binding a target and arguments at
 * construction and taking one more argument from accept. The constructor used fixes mode, and mode
 * decides both how the shared value field is cast and which static call accept makes.
 */
package app.sdk.dispatch;

import android.net.Uri;

import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsBridge;

/**
 * Calls a bound target method with the bound arguments and the consumed value.
 * mode 0: MraidJsBridge.a(js, uri, flag, consumed String)
 * mode 1: SmaatoSdkViewDelegate.c(delegate, flag, bound String, consumed AdContentView)
 */
public final class BridgeConsumer implements Consumer {
    public final Object target;
    /**
     * Holds a Uri when mode is 0 and a String when mode is 1; Comparable is a type both of them
     * implement.
     */
    public final Comparable value;
    public final boolean flag;
    public final int mode;

    public BridgeConsumer(final MraidJsBridge js, final Uri uri, final boolean bool) {
        this.mode = 0;
        this.target = js;
        this.value = uri;
        this.flag = bool;
    }

    public BridgeConsumer(final SmaatoSdkViewDelegate delegate, final boolean bool, final String prop) {
        this.mode = 1;
        this.target = delegate;
        this.flag = bool;
        this.value = prop;
    }

    @Override
    public final void accept(final Object value) {
        switch (this.mode) {
            case 0: {
                // The consumed value must be a String here and an AdContentView in mode 1; any
                // other type fails with ClassCastException.
                final String contentType = (String) value;
                Uri uri = (Uri)this.value;
                MraidJsBridge.a((MraidJsBridge) this.target, uri, this.flag, contentType);
                break;
            }
            // Any mode other than 0 lands here, and since the two constructors only ever set 0 or
            // 1 and the field is final, this branch means mode 1.
            default: {
                final String pixelsString = (String)this.value;
                final AdContentView adContentView = (AdContentView) value;
                SmaatoSdkViewDelegate.c((SmaatoSdkViewDelegate) this.target, this.flag, pixelsString, adContentView);
                break;
            }
        }
    }
}
