/*
 * A Consumer that tells a VideoPlayerListener that the video started. It passes the stored width
 * and height, plus a ModelTask of kind 2 that wraps the model, as the third argument.
 */
package app.elretec;

import app.tasks.ModelTask;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.vast.vastplayer.a_2;

public final class VideoStartConsumer implements Consumer {
    public final a_2 model;
    public final float startHeight;
    public final float startWidth;

    public VideoStartConsumer(a_2 model, float startWidth, float startHeight) {
        this.model = model;
        this.startWidth = startWidth;
        this.startHeight = startHeight;
    }

    @Override
    public final void accept(Object obj) {
        ((VideoAdViewFactory.VideoPlayerListener) obj).onVideoStarted(this.startWidth, this.startHeight, new ModelTask(2, this.model));
    }
}
