/*
 * Binds an MraidException at construction and, when it accepts an ErrorListener, hands both to a
 * static MraidJsProperties method picked by mode. Mode 0 selects one method, and every other mode
 * selects the other.
 */
package app.sdk.dispatch;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.ErrorListener;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.exception.MraidException;

/**
 * Passes the bound exception and the consumed value to the MraidJsProperties method selected by mode.
 */
public final class ExceptionConsumer implements Consumer {
    public final MraidException exception;
    public final int mode;

    public ExceptionConsumer(final MraidException exception, final int mode) {
        this.mode = mode;
        this.exception = exception;
    }

    @Override
    public final void accept(final Object value) {
        switch (this.mode) {
            // This branch is listed first, but Java tries case 0 before default whatever the
            // order, so only nonzero modes come here.
            default: {
                MraidJsProperties.b((MraidException)this.exception, (ErrorListener)value);
                break;
            }
            case 0: {
                MraidJsProperties.c((MraidException)this.exception, (ErrorListener)value);
                break;
            }
        }
    }
}
