/*
 * Chrome client for a RichMediaWebView. It supplies a fallback video poster and gates console
 * output on the view's logging setting. It answers every JavaScript dialog at once without showing
 * it, and reports each dialog to the view's callback when one is set.
 */
package com.smaato.sdk.richmedia.widget;

import android.graphics.Bitmap;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.mvvm.view.CallbackConsumer;
import com.smaato.sdk.core.util.Objects;

public final class RichMediaChromeClient extends WebChromeClient {

    @NonNull
    public final RichMediaWebView webView;

    public RichMediaChromeClient(@NonNull RichMediaWebView webView) {
        this.webView = webView;
    }

    @Nullable
    @Override
    public final Bitmap getDefaultVideoPoster() {
        Bitmap result = super.getDefaultVideoPoster();
        // When the platform supplies no poster, a blank 64 by 64 ARGB_8888 bitmap is returned, so
        // this method never hands back null.
        if (result == null) {
            return Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        }
        return result;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // With logging on, the default handling decides what happens to the message.
        if (webView.htmlUtils.isLoggingEnabled()) {
            return super.onConsoleMessage(consoleMessage);
        } else {
            // consume the message so nothing is logged
            return true;
        }
    }

    @Override
    public final boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result) {
        // Each dialog type passes its own code to CallbackConsumer: alert 27, before-unload 28,
        // confirm 26 and prompt 25.
        Objects.onNotNull(webView.callback, new CallbackConsumer(27));
        // The dialog is confirmed with no UI shown, and returning true tells the WebView the
        // dialog has been handled.
        result.confirm();
        return true;
    }

    @Override
    public final boolean onJsBeforeUnload(final WebView view, final String url, final String message, final JsResult result) {
        Objects.onNotNull(webView.callback, new CallbackConsumer(28));
        result.confirm();
        return true;
    }

    @Override
    public final boolean onJsConfirm(final WebView view, final String url, final String message, final JsResult result) {
        Objects.onNotNull(webView.callback, new CallbackConsumer(26));
        result.confirm();
        return true;
    }

    @Override
    public final boolean onJsPrompt(final WebView view, final String url, final String message, final String defaultValue, final JsPromptResult result) {
        Objects.onNotNull(webView.callback, new CallbackConsumer(25));
        result.confirm();
        return true;
    }
}
