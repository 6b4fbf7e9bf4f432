/*
 * A Runnable that passes the held view and flag to a static VideoPlayerView method: kind 0 calls
 * o, and any other kind calls c.
 */
package app.elretec;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class VideoPlayerBooleanTask implements Runnable {
    public final boolean flag;
    public final int kind;
    public final VideoPlayerView playerView;

    public VideoPlayerBooleanTask(VideoPlayerView videoPlayerView, boolean flag, int kind) {
        this.kind = kind;
        this.playerView = videoPlayerView;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoPlayerView.o(this.playerView, this.flag);
                return;
            default:
                VideoPlayerView.c(this.playerView, this.flag);
                return;
        }
    }
}
