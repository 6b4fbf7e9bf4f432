/*
 * A skip-button manager that ignores progress updates and, when the video completes, hides the
 * view's mute button and progress bar.
 */
package app.elretec;

import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class PlayerSkipVisibilityManager extends SkipButtonVisibilityManager {
    @Override
    public void onProgressChange(long duration, VideoPlayerView videoPlayerView) {
    }

    @Override
    public void onVideoComplete(VideoPlayerView videoPlayerView) {
        videoPlayerView.hideMuteButton();
        videoPlayerView.hideProgressBar();
    }
}
