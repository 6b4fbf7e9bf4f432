/*
 * Touch listener whose kind, fixed at construction, decides which view class's static handleTouch
 * receives the shared gesture detector, the view and the event. The handler's return value is
 * passed back as the consumed flag.
 */
package com.smaato.sdk.richmedia.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class GestureTouchListener implements View.OnTouchListener {

    static final int RICH_MEDIA_WEB_VIEW = 0;
    static final int VIDEO_PLAYER_VIEW = 1;

    public final int kind;

    public final GestureDetector detector;

    public GestureTouchListener(GestureDetector detector, int kind) {
        this.kind = kind;
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case RICH_MEDIA_WEB_VIEW:
                return RichMediaWebView.handleTouch(detector, view, motionEvent);
            case VIDEO_PLAYER_VIEW:
                return VideoPlayerView.handleTouch(detector, view, motionEvent);
            // Every kind other than 0 and 1 falls through to the VastElementView handler.
            default:
                return VastElementView.handleTouch(detector, view, motionEvent);
        }
    }
}
