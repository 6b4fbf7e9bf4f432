/*
 * Bridges the SDK's two-argument BiConsumer to three unrelated targets: a presenter, an ad-content
 * callback or a native-ad repository. The kind fixed at construction chooses among them.
 */
package app.ads.callbacks;

import android.net.Uri;
import android.widget.ImageView;

import com.smaato.sdk.nativead.repository.NativeAdRepository;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class RichMediaBiConsumer implements com.smaato.sdk.core.util.fi.BiConsumer {
    public final int kind;
    public final Object target;

    /**
     * Takes kind before target, unlike MraidEventConsumer. The target must be of the type its kind
     * casts to, or accept throws ClassCastException.
     */
    public RichMediaBiConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.smaato.sdk.core.util.fi.BiConsumer
    public final void accept(Object obj, Object obj2) {
        switch (kind)
        {
            case 0:
            MraidPresenterImpl.f ((MraidPresenterImpl) target, (String) obj, (String) obj2);
            return;
            case 1:
            ((RichMediaAdContentView.Callback) target).onAdViolation((String) obj, (String) obj2);
            return;
            default:
            NativeAdRepository.r((NativeAdRepository) target, (Uri) obj, (ImageView) obj2);
            return;
        }
    }
}
