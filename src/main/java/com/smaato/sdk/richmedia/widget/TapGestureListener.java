/*
 * Single-tap handler shared by three view types. Its kind, fixed at construction, decides how the
 * group is cast and what the tap does. Every branch returns true, so each single tap is reported
 * as handled.
 */
package com.smaato.sdk.richmedia.widget;

import android.view.MotionEvent;
import android.view.ViewGroup;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.StubOnGestureListener;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import common.ArgumentConsumer;

public final class TapGestureListener extends StubOnGestureListener {

    static final int RICH_MEDIA_WEB_VIEW = 0;
    static final int VIDEO_PLAYER_VIEW = 1;

    public final int kind;

    public final ViewGroup group;

    public TapGestureListener(ViewGroup group, int kind) {
        this.kind = kind;
        this.group = group;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        switch (kind) {
            // For the rich media web view, the tap only sets the view's clicked flag; nothing else
            // runs here.
            case RICH_MEDIA_WEB_VIEW:
                ((RichMediaWebView) group).clicked = true;
                return true;
            case VIDEO_PLAYER_VIEW:
                // The tap event is passed with code 26 to the video player's presenter, and only
                // if a presenter exists.
                Objects.onNotNull(((VideoPlayerView) group).videoPlayerPresenter, new ArgumentConsumer(26, e));
                return true;
            default:
                // Any other kind treats the group as a VastElementView, marks it clicked, then
                // starts its delayed click.
                VastElementView elementView = (VastElementView) group;
                elementView.webViewClicked = true;
                elementView.clickWithDelay();
                return true;
        }
    }
}
