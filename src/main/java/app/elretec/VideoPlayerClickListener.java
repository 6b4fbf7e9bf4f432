/*
 * A click listener that forwards the held player view and the clicked view to VideoPlayerView.t
 * for kind 0, or to VideoPlayerView.d for any other kind.
 */
package app.elretec;

import android.view.View;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class VideoPlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoPlayerView playerView;

    public VideoPlayerClickListener(VideoPlayerView videoPlayerView, int kind) {
        this.kind = kind;
        this.playerView = videoPlayerView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                VideoPlayerView.t(this.playerView, view);
                return;
            default:
                VideoPlayerView.d(this.playerView, view);
                return;
        }
    }
}
