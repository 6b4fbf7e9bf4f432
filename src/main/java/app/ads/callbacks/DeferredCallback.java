/*
 * Forwards SDK results that need three captured objects, with kind choosing which callback runs
 * when a value is consumed. The MRAID resize and expand cases work inline on the presenter held by
 * first, then build CallbackDispatcher kinds 1 and 2 for the presenter's resize or expand
 * callback. The banner case swaps a banner's children for a CSM content view. The remaining cases
 * call static helpers on VAST parsers, view delegates and interstitial adapters, with the consumed
 * value last.
 */
package app.ads.callbacks;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.smaato.sdk.adapters.admob.interstitial.SMAAdMobInterstitialAd;
import com.smaato.sdk.banner.view.BannerViewDelegate;
import com.smaato.sdk.banner.view.c_2;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.api.ImpressionCountingType;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.util.RectUtils;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import java.util.ArrayList;

/**
 * Consumer whose behaviour is chosen by {@code kind}; each case forwards the three captured values
 * together with the consumed value to the matching callback.
 */
public final class DeferredCallback implements Consumer {

    /**
     * Cast per case; in cases 0 and 1 it holds the MRAID presenter, and in cases 5 to 9 the
     * registry parser.
     */
    public final Object first;
    /**
     * In the MRAID cases this is a rectangle or the orientation properties; in case 2 it is the
     * CSM loaded object, checked with instanceof rather than cast.
     */
    public final Object second;
    /**
     * Carries the second rectangle, the expand URL, the impression counting type or a collecting
     * list, depending on kind.
     */
    public final Object third;
    /**
     * Values other than 0 to 10 run the default interstitial request-error branch.
     */
    public final int kind;

    /**
     * Kind comes last here, the reverse of CallbackDispatcher's constructor.
     */
    public DeferredCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            // Converts both captured rectangles to pixels with the consumed view's context, then
            // builds a kind 1 dispatcher with them swapped. For second A and third B, the resize
            // callback receives ResizeParams(px(B), px(A)).
            case 0:
                MraidPresenterHolder holder = (MraidPresenterHolder) this.first;
                RichMediaAdContentView richMediaAdContentView = (RichMediaAdContentView) value;
                // Throws NullPointerException when no holder was captured, before any conversion
                // happens.
                holder.getClass();
                Context context = richMediaAdContentView.getContext();
                Rect firstRect = RectUtils.mapToPx(context, (Rect) this.second);
                Rect secondRect = RectUtils.mapToPx(context, (Rect) this.third);
                // The presenter's resizeCallback is the value that kind 1 expects to consume as
                // its Consumer.
                Objects.onNotNull(holder.presenter.resizeCallback, new CallbackDispatcher(1, secondRect, firstRect));
                return;
            // Orientation properties from second are applied before the expand step, using the
            // consumed view's context; the URL in third travels to kind 2 together with the
            // holder.
            case 1:
                MraidPresenterHolder presenterHolder = (MraidPresenterHolder) this.first;
                RichMediaAdContentView richMediaAdContentView2 = (RichMediaAdContentView) value;
                presenterHolder.getClass();
                MraidPresenterImpl mraidPresenterImpl = presenterHolder.presenter;
                mraidPresenterImpl.orientationManager.applyOrientationProperties(richMediaAdContentView2.getContext(), (MraidOrientationProperties) this.second);
                Objects.onNotNull(mraidPresenterImpl.expandCallback, new CallbackDispatcher(2, presenterHolder, (String) this.third));
                return;
            // The banner is emptied first, so it is left without children whether or not the CSM
            // object turns out to be a View.
            case 2:
                BannerView bannerView = (BannerView) value;
                c_2 bannerViewDelegateHolder = (c_2) this.first;
                bannerViewDelegateHolder.getClass();
                bannerView.removeAllViews();
                Object csmLoadedAdObject = this.second;
                boolean z = csmLoadedAdObject instanceof View;
                BannerViewDelegate bannerViewDelegate = bannerViewDelegateHolder.a;
                // Only a View can be wrapped. The delegate builds an image content view with the
                // captured impression counting type, and the view it stores in
                // adContentViewReference is added to the banner.
                if (z) {
                    bannerViewDelegate.createCsmImageAdContentView((View) csmLoadedAdObject, (ImpressionCountingType) this.third);
                    bannerView.addView((View) bannerViewDelegate.adContentViewReference.get());
                    return;
                }
                // Anything else, including null because instanceof is false for null, is reported
                // to the banner view model as an IllegalStateException naming the object.
                bannerViewDelegate.bannerViewModel.onFailedToCreateContentView(new IllegalStateException("Csm object is not of type View:" + csmLoadedAdObject));
                return;
            case 3:
                // Hands the delegate, counting type and runnable to the static helper, with the
                // consumed content view last.
                SmaatoSdkViewDelegate.d((SmaatoSdkViewDelegate) this.first, (ImpressionCountingType) this.second, (Runnable) this.third, (AdContentView) value);
                return;
            case 4:
                EventListenerNotifications.a((EventListenerNotifications) this.first, (String) this.second, (String) this.third, (EventListener) value);
                return;
            // Cases 5 to 9 share one shape: the registry parser, a builder (or a list in case 6),
            // a collecting list, and the consumed string last.
            case 5:
                AdParser.e((RegistryXmlParser) this.first, (Ad.Builder) this.second, (ArrayList) this.third, (String) value);
                return;
            case 6:
                CompanionAdsParser.d((RegistryXmlParser) this.first, (ArrayList) this.second, (ArrayList) this.third, (String) value);
                return;
            case 7:
                CreativeParser.b((RegistryXmlParser) this.first, (Creative.Builder) this.second, (ArrayList) this.third, (String) value);
                return;
            case 8:
                ExtensionParser.a((RegistryXmlParser) this.first, (Extension.Builder) this.second, (ArrayList) this.third, (String) value);
                return;
            case 9:
                LinearParser.c((RegistryXmlParser) this.first, (Linear.Builder) this.second, (ArrayList) this.third, (String) value);
                return;
            // Case 10 and the default differ only in the error type: InterstitialError here,
            // InterstitialRequestError for every other kind.
            case 10:
                SMAAdMobInterstitialAd.d((SMAAdMobInterstitialAd) this.first, (InterstitialError) this.second, (String) this.third, (MediationAdLoadCallback) value);
                return;
            default:
                SMAAdMobInterstitialAd.c((SMAAdMobInterstitialAd) this.first, (InterstitialRequestError) this.second, (String) this.third, (MediationAdLoadCallback) value);
                return;
        }
    }
}
