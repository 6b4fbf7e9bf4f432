/*
 * A Runnable that calls one of four static VideoPlayerView methods on the held view, chosen by
 * kind: 0 calls e, 1 calls g, 2 calls m, and any other kind calls j.
 */
package app.elretec;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class VideoPlayerActionTask implements Runnable {
    public final int kind;
    public final VideoPlayerView playerView;

    public VideoPlayerActionTask(VideoPlayerView videoPlayerView, int kind) {
        this.kind = kind;
        this.playerView = videoPlayerView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoPlayerView.e(this.playerView);
                return;
            case 1:
                VideoPlayerView.g(this.playerView);
                return;
            case 2:
                VideoPlayerView.m(this.playerView);
                return;
            default:
                VideoPlayerView.j(this.playerView);
                return;
        }
    }
}
