/*
 * Routes a consumed value to one of many SDK actions, chosen by an int mode fixed at construction.
 * Each case casts the value to the type its action expects, then either calls a static SDK helper
 * with it or invokes a method on it directly. A value of the wrong type for the mode throws
 * ClassCastException. Modes 0 through 28 have cases, and any other mode falls to the default,
 * which destroys the value as an AdContentView.
 */
package app.sdk.dispatch;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.smaato.sdk.adapters.admob.banner.SMAAdMobBannerViewAd;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

/**
 * Passes the consumed value to the action selected by mode.
 */
public final class CallbackDispatcher implements Consumer {
    /**
     * Set once and final, so a given instance performs the same action on every call.
     */
    public final int mode;

    /**
     * No range check is made; a mode outside 0 to 28 is accepted here and later handled by the
     * default case.
     */
    public CallbackDispatcher(final int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(final Object value) {
        switch (this.mode) {
            // Modes 26 to 28 hand the value, itself a Consumer, to static SmaatoSdkRepository
            // methods instead of invoking it here.
            case 28: {
                SmaatoSdkRepository.j((Consumer)value);
                break;
            }
            case 27: {
                SmaatoSdkRepository.f((Consumer)value);
                break;
            }
            case 26: {
                SmaatoSdkRepository.a((Consumer)value);
                break;
            }
            // Modes 25, 21, 20 and 11 pass a DiRegistry to static methods of DiLocationAware,
            // DiDns, DiDataCollectorLayer and MvvmCommonInterface respectively.
            case 25: {
                DiLocationAware.b((DiRegistry)value);
                break;
            }
            // Runs the Runnable synchronously on the calling thread.
            case 24: {
                ((Runnable)value).run();
                break;
            }
            // Modes 23 and 22 forward the first-activity-started and last-activity-stopped events
            // to a ProcessLifecycleOwner.Listener.
            case 23: {
                ((ProcessLifecycleOwner.Listener)value).onFirstActivityStarted();
                break;
            }
            case 22: {
                ((ProcessLifecycleOwner.Listener)value).onLastActivityStopped();
                break;
            }
            case 21: {
                DiDns.c((DiRegistry)value);
                break;
            }
            case 20: {
                DiDataCollectorLayer.a((DiRegistry)value);
                break;
            }
            case 19: {
                ((BannerView)value).removeAllViews();
                break;
            }
            // Modes 14, 15, 16 and 18 call the mediation banner callback directly, while mode 17
            // passes a load callback to a static SMAAdMobBannerViewAd method.
            case 18: {
                ((MediationBannerAdCallback)value).reportAdImpression();
                break;
            }
            case 17: {
                SMAAdMobBannerViewAd.a((MediationAdLoadCallback)value);
                break;
            }
            case 16: {
                ((MediationBannerAdCallback)value).onAdLeftApplication();
                break;
            }
            case 15: {
                ((MediationBannerAdCallback)value).reportAdClicked();
                break;
            }
            case 14: {
                ((MediationBannerAdCallback)value).onAdOpened();
                break;
            }
            // Modes 12 and 13 share this branch: the value is a Consumer and receives the
            // Whatever.INSTANCE singleton, since these calls carry no data of their own.
            case 13:
            case 12: {
                ((Consumer)value).accept(Whatever.INSTANCE);
                break;
            }
            case 11: {
                MvvmCommonInterface.f((DiRegistry)value);
                break;
            }
            // Modes 7 to 10 pass the MraidInteractor.Callback to static MraidInteractor methods,
            // while modes 2 to 6 call one of its process methods directly.
            case 10: {
                MraidInteractor.r((MraidInteractor.Callback)value);
                break;
            }
            case 9: {
                MraidInteractor.G((MraidInteractor.Callback)value);
                break;
            }
            case 8: {
                MraidInteractor.d((MraidInteractor.Callback)value);
                break;
            }
            case 7: {
                MraidInteractor.o((MraidInteractor.Callback)value);
                break;
            }
            case 6: {
                ((MraidInteractor.Callback)value).processLoadCompleted();
                break;
            }
            case 5: {
                ((MraidInteractor.Callback)value).processRestoreOriginalOrientation();
                break;
            }
            case 4: {
                ((MraidInteractor.Callback)value).processHide();
                break;
            }
            case 3: {
                ((MraidInteractor.Callback)value).processCollapse();
                break;
            }
            case 2: {
                ((MraidInteractor.Callback)value).processVisibilityParamsCheck();
                break;
            }
            // Modes 0 and 1 hand a BiConsumer to static MraidJsMethods methods.
            case 1: {
                MraidJsMethods.f((BiConsumer)value);
                break;
            }
            case 0: {
                MraidJsMethods.e((BiConsumer)value);
                break;
            }
            // Every mode without its own case, negatives included, ends here.
            default: {
                ((AdContentView)value).destroy();
                break;
            }
        }
    }
}
