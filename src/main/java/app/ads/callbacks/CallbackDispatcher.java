/*
 * Adapts many SDK callbacks to a single-argument Consumer. A dispatcher is built with an integer
 * kind and two captured objects. Accept casts those objects and the consumed value to the types
 * its case expects, then forwards them. The dispatcher's own fields are final and accept never
 * changes them, so one instance can be accepted repeatedly with the same captured pair. A few
 * cases do their work inline: MRAID orientation, resize and expand handling, cancelling a delayed
 * task, and browser redirects. The rest call static helpers on the owning SDK classes.
 * DeferredCallback creates kind 1 and kind 2 instances from its own MRAID cases.
 */
package app.ads.callbacks;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.iab.omid.library.smaato.adsession.media.MediaEvents;
import com.smaato.sdk.adapters.admob.banner.SMAAdMobBannerViewAd;
import com.smaato.sdk.adapters.admob.interstitial.SMAAdMobInterstitialAd;
import com.smaato.sdk.banner.view.BannerViewDelegate;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.OMVideoViewabilityTracker;
import com.smaato.sdk.core.openmeasurement.VideoProps;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmBaseDelegate;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.richmedia.widget.t_2;
import com.smaato.sdk.video.ad.VerificationResourceMapper;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.VastBeaconParser;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

import app.notifier.DelayedValueNotifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import browser.BrowserComponents;
import browser.BrowserHolder;
import browser.BrowserPageModel;

/**
 * Consumer whose behaviour is chosen by {@code kind}; each case forwards the two captured values
 * together with the consumed value to the matching callback.
 */
public final class CallbackDispatcher implements Consumer {

    /**
     * Captured at construction and cast to a different type in each case, so a kind that does not
     * match what was captured fails with ClassCastException inside accept.
     */
    public final Object first;
    /**
     * Cast per case like first; in case 1 it becomes the second rectangle of the resize
     * parameters.
     */
    public final Object second;
    /**
     * Selects the branch in accept; any value not matched by cases 0 to 28, including negatives,
     * runs the default rewarded-ad branch.
     */
    public final int kind;

    /**
     * Kind is the first argument here, whereas DeferredCallback takes it last, so the two
     * constructors do not line up by argument position.
     */
    public CallbackDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object value) {
        Object first = this.first;
        Object second = this.second;
        switch (this.kind) {
            // Applies the orientation properties captured in second through the presenter held by
            // first, using the consumed content view's context; no callback is invoked.
            case 0:
                RichMediaAdContentView richMediaAdContentView = (RichMediaAdContentView) value;
                ((MraidPresenterHolder) first).presenter.orientationManager.applyOrientationProperties(richMediaAdContentView.getContext(), (MraidOrientationProperties) second);
                return;
            // The consumed value is a resize callback that receives a new ResizeParams built from
            // first and then second. DeferredCallback kind 0 fills these slots with its converted
            // rectangles in swapped order.
            case 1:
                ((Consumer) value).accept(new ResizeParams((Rect) first, (Rect) second));
                return;
            // Passes the captured string and the presenter's expand properties to the consumed
            // two-argument callback; the properties are read at accept time, not when the
            // dispatcher was built.
            case 2:
                ((BiConsumer) value).accept((String) second, ((MraidPresenterHolder) first).presenter.mraidJsProperties.getExpandProperties());
                return;
            // Cases 3 to 10 pass both captured values and then the consumed value to a static
            // helper on the owning class, so here the consumed object is always the last argument.
            case 3:
                SMAAdMobBannerViewAd.c((BannerError) first, (String) second, (MediationAdLoadCallback) value);
                return;
            case 4:
                SMAAdMobBannerViewAd.d((SMAAdMobBannerViewAd) first, (BannerView) second, (MediationAdLoadCallback) value);
                return;
            case 5:
                BannerViewDelegate.e((BannerViewDelegate) first, (AdContentView) second, (BannerView) value);
                return;
            case 6:
                BannerViewModel.l((BannerViewModel) first, (Consumer) second, (Boolean) value);
                return;
            case 7:
                BannerViewModel.i((BannerViewModel) first, (BannerError) second, (BannerView) value);
                return;
            case 8:
                SmaatoSdkViewDelegate.a((SmaatoSdkViewDelegate) first, (AdContentView) second, (Boolean) value);
                return;
            case 9:
                SmaatoSdkViewModel.e((SmaatoSdkViewModel) first, (Consumer) second, (Boolean) value);
                return;
            case 10:
                OMVideoViewabilityTracker.b((OMVideoViewabilityTracker) first, (VideoProps) second, (MediaEvents) value);
                return;
            // Reports the captured interstitial ad and error to the consumed listener's onAdError.
            case 11:
                ((EventListener) value).onAdError((InterstitialAd) first, (InterstitialError) second);
                return;
            // Cases 12 and 13 share one argument shape: a loader, a network and the consumed base
            // delegate, differing only in the loader class.
            case 12:
                InterstitialCsmAdLoader.a((InterstitialCsmAdLoader) first, (Network) second, (InterstitialCsmBaseDelegate) value);
                return;
            case 13:
                RewardedCsmAdLoader.c((RewardedCsmAdLoader) first, (Network) second, (InterstitialCsmBaseDelegate) value);
                return;
            case 14:
                RichMediaAdContentView.b((RichMediaAdContentView) first, (RichMediaWebView) second, (ResizeParams) value);
                return;
            // The consumed web view callback gets the captured string and the clicked flag, which
            // is read through first at accept time.
            case 15:
                ((RichMediaWebView.Callback) value).handleMraidUrl((String) second, ((t_2) first).a.clicked);
                return;
            // Cases 16 to 22 feed VAST helpers. In 18 and 20 the consumed value is an Exception,
            // while 19 captures the Exception and consumes a Consumer instead.
            case 16:
                VerificationResourceMapper.a((HashMap) first, (Verification) second, (JavaScriptResource) value);
                return;
            case 17:
                VastEventTracker.a((VastEventTracker) first, (PlayerState) second, (List) value);
                return;
            case 18:
                ArrayXmlClassParser.a((ArrayXmlClassParser) first, (ArrayList) second, (Exception) value);
                return;
            case 19:
                RegistryXmlParser.d((String) first, (Exception) second, (Consumer) value);
                return;
            case 20:
                VastBeaconParser.a((VastBeaconParser) first, (ArrayList) second, (Exception) value);
                return;
            case 21:
                VerificationParser.b((Verification.Builder) first, (List) second, (ParseResult) value);
                return;
            case 22:
                VerificationParser.g((List) first, (List) second, (ParseResult) value);
                return;
            // Cancels the consumed runnable on the captured handler, then clears the notifier's
            // pendingTask so the notifier no longer holds the cancelled task.
            case 23:
                DelayedValueNotifier delayedValueNotifier = (DelayedValueNotifier) first;
                Runnable runnable = (Runnable) value;
                Handler handler = (Handler) second;
                // A null notifier throws NullPointerException here, before the handler is touched.
                delayedValueNotifier.getClass();
                handler.removeCallbacks(runnable);
                delayedValueNotifier.pendingTask = null;
                return;
            // Passes the captured adapter and interstitial ad, with the consumed mediation load
            // callback last.
            case 24:
                SMAAdMobInterstitialAd.a((SMAAdMobInterstitialAd) first, (InterstitialAd) second, (MediationAdLoadCallback) value);
                return;
            // Case 25 hands the web resource error and request to the consumed client callback;
            // case 26 hands the presenter and its element exception to the consumed listener.
            case 25:
                BaseWebViewClient.b((WebResourceError) first, (WebResourceRequest) second, (BaseWebViewClient.WebViewClientCallback) value);
                return;
            case 26:
                VastElementPresenterImpl.a((VastElementPresenterImpl) first, (VastElementException) second, (VastElementPresenter.Listener) value);
                return;
            // Logs the captured intent under the browser log domain, then asks the consumed
            // browser view to open it in an external app.
            case 27:
                BrowserHolder browserHolder = (BrowserHolder) first;
                BrowserView browserView = (BrowserView) value;
                Intent intent = (Intent) second;
                browserHolder.components.logger.debug(LogDomain.BROWSER, "Redirecting to the external app: %s", intent.toString());
                browserView.redirectToExternalApp(intent);
                return;
            // Loads the captured URL into the web view of the browser model reached through first.
            case 28:
                BrowserHolder browserHolder2 = (BrowserHolder) first;
                BrowserView browserView2 = (BrowserView) value;
                String str = (String) second;
                BrowserComponents browserComponents = browserHolder2.components;
                browserComponents.logger.debug(LogDomain.BROWSER, "Redirecting to other url: %s", str);
                BrowserPageModel browserModel = browserComponents.model;
                // A null URL throws here with this message, before currentUrl changes.
                Objects.requireNonNull(str, "Parameter url cannot be null for BrowserModel::load");
                // CurrentUrl is assigned before the web view check, so if the model has no web
                // view the next line throws after currentUrl has already been updated.
                browserModel.currentUrl = str;
                Objects.requireNonNull(browserModel.webView).loadUrl(str);
                return;
            // Reached for kind 29 and every other unmatched value. Unlike the other helper cases,
            // the consumed listener is passed first, followed by the captured notifications object
            // and the Throwable.
            default:
                RewardedAdEventListenerNotifications.c((com.smaato.sdk.rewarded.EventListener) value, (RewardedAdEventListenerNotifications) first, (Throwable) second);
                return;
        }
    }
}
