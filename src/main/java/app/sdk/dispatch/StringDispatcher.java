/*
 * Binds one String at construction and, on accept, delivers it to the consumed object through the
 * action chosen by mode. The value's expected type depends on the mode: browser components, VAST
 * presenters and listeners, web view and rich media callbacks, resize listeners, Consumers,
 * BiConsumers or a TextView. A mismatch throws ClassCastException. Some modes call a method on the
 * value directly, while others pass the string and the value to static SDK helpers. Modes 0 to 17
 * have cases, and all others reach the default.
 */
package app.sdk.dispatch;

import android.widget.TextView;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.ResizeManager$Listener;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.widget.element.VastElementLoadingException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import browser.BrowserComponents;

/**
 * Passes the bound String and the consumed value to the action selected by mode.
 */
public final class StringDispatcher implements Consumer {
    /**
     * Passed on unchanged in every mode; in mode 16 it goes to the VastElementLoadingException
     * constructor, and in mode 10 it follows the AUTO_REDIRECT type.
     */
    public final String text;
    public final int mode;

    public StringDispatcher(final String text, final int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final void accept(final Object value) {
        switch (this.mode) {
            case 17: {
                SmaatoSdkBrowserActivity.g((String)this.text, (BrowserComponents)value);
                break;
            }
            // Builds an exception only so that the presenter can log it; nothing is thrown here.
            case 16: {
                ((VastElementPresenter)value).logError(new VastElementLoadingException((String)this.text));
                break;
            }
            case 15: {
                VastElementView.c((String)this.text, (VastElementPresenter)value);
                break;
            }
            case 14: {
                VastElementView.f((String)this.text, (VastElementPresenter)value);
                break;
            }
            case 13: {
                VastElementPresenterImpl.d((String)this.text, (VastElementPresenter.Listener)value);
                break;
            }
            case 12: {
                BaseWebViewClient.e((String)this.text, (BaseWebViewClient.WebViewClientCallback)value);
                break;
            }
            case 11: {
                BaseWebViewClient.a((String)this.text, (BaseWebViewClient.WebViewClientCallback)value);
                break;
            }
            // Modes 10 and 9 report to a RichMediaWebView.Callback: mode 10 as an ad violation
            // under the fixed type AUTO_REDIRECT, and mode 9 as a clicked URL.
            case 10: {
                ((RichMediaWebView.Callback)value).onAdViolation("AUTO_REDIRECT", (String)this.text);
                break;
            }
            case 9: {
                ((RichMediaWebView.Callback)value).onUrlClicked((String)this.text);
                break;
            }
            case 8: {
                ((ResizeManager$Listener)value).onResizeFailed((String)this.text);
                break;
            }
            // Modes 6 and 7 behave the same and pass the text straight to a Consumer.
            case 7:
            case 6: {
                ((Consumer)value).accept((Object)this.text);
                break;
            }
            case 5: {
                MraidInteractor.D((String)this.text, (MraidInteractor.Callback)value);
                break;
            }
            case 4: {
                MraidInteractor.p((String)this.text, (MraidInteractor.Callback)value);
                break;
            }
            case 3: {
                MraidInteractor.m((String)this.text, (MraidInteractor.Callback)value);
                break;
            }
            case 2: {
                MraidJsMethods.b((String)this.text, (BiConsumer)value);
                break;
            }
            case 1: {
                MraidJsMethods.k((String)this.text, (BiConsumer)value);
                break;
            }
            case 0: {
                MraidJsMethods.l((String)this.text, (BiConsumer)value);
                break;
            }
            // Every unlisted mode, negatives included, hands the text and a TextView to a static
            // SmaatoSdkBrowserActivity method, the same class that mode 17 uses with
            // BrowserComponents.
            default: {
                SmaatoSdkBrowserActivity.j((String)this.text, (TextView)value);
                break;
            }
        }
    }
}
