/*
 * Opens a video ad's click-through URL on a background thread and refuses overlapping clicks. When
 * the caller passes no URL, handleClick takes the URI of the VAST click-through beacon instead. It
 * then sets an atomic flag before it hands the URL to the link handler. The link handler's success
 * and failure callbacks receive this handler together with the caller's actions.
 */
package app.elretec;

import android.text.TextUtils;

import app.clicks.ClickUrlCallback;
import app.sdk.dispatch.CallbackDispatcher;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.tracking.c_2;

import java.util.concurrent.atomic.AtomicReference;

public final class ClickHandler {
    public final LinkHandler linkHandler;
    public final Logger logger;
    /**
     * Starts as FALSE and is set to TRUE for each click that handleClick accepts; while it reads
     * TRUE, later clicks are refused.
     */
    public final AtomicReference clickInProgress = new AtomicReference(Boolean.FALSE);
    public final VideoClicks videoClicks;

    public ClickHandler(Logger logger, LinkHandler linkHandler, VideoClicks videoClicks) {
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.logger = Objects.requireNonNull(logger);
        this.videoClicks = videoClicks;
    }

    public void handleClick(String staticClickThroughUrl, Runnable successAction, Runnable failureAction) {
        // A null or empty URL falls back to videoClicks.clickThrough.uri; if videoClicks or its
        // clickThrough is null, the URL stays null and is still passed to the link handler.
        if (TextUtils.isEmpty(staticClickThroughUrl)) {
            staticClickThroughUrl = null;
            VastBeacon vastClickThrough = this.videoClicks == null ? null : this.videoClicks.clickThrough;
            if (vastClickThrough != null) {
                staticClickThroughUrl = vastClickThrough.uri;
            }
        }
        // A click that arrives while another is in progress only runs failureAction through the
        // dispatcher, and a null failureAction is skipped, so no second link is opened.
        if (((Boolean) this.clickInProgress.get()).booleanValue()) {
            Objects.onNotNull(failureAction, new CallbackDispatcher(24));
            return;
        }
        this.clickInProgress.set(Boolean.TRUE);
        this.linkHandler.handleUrlOnBackGround(staticClickThroughUrl, new c_2(7, this, successAction), new ClickUrlCallback(this, failureAction, staticClickThroughUrl, 1));
    }
}
