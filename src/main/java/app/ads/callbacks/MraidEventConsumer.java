/*
 * Wraps an MraidPresenterImpl as an SDK Consumer that forwards each received object to one of six
 * static presenter methods. The kind given at construction picks both the method and the cast
 * applied to the argument.
 */
package app.ads.callbacks;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class MraidEventConsumer implements Consumer
{
    public final int kind;
    public final MraidPresenterImpl presenter;

    public MraidEventConsumer(MraidPresenterImpl presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 and every value outside 0 to 4 take a RichMediaAdContentView, 1 to 3 take
        // Whatever, and 4 takes a Boolean. A wrong argument type fails with ClassCastException
        // only here, not at construction.
        switch (kind) {
            case 0:
                MraidPresenterImpl.d(presenter, (RichMediaAdContentView) obj);
                return;
            case 1:
                MraidPresenterImpl.h(presenter, (Whatever) obj);
                return;
            case 2:
                MraidPresenterImpl.e(presenter, (Whatever) obj);
                return;
            case 3:
                MraidPresenterImpl.l(presenter, (Whatever) obj);
                return;
            case 4:
                MraidPresenterImpl.c(presenter, (Boolean) obj);
                return;
            default:
                MraidPresenterImpl.i(presenter, (RichMediaAdContentView) obj);
                return;
        }
    }
}
