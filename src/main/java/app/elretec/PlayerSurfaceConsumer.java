/*
 * A Consumer holding a Surface that passes it, with the d_2 player it receives, to one of two
 * static VideoPlayerView methods chosen by kind.
 */
package app.elretec;

import android.view.Surface;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.d_2;

public final class PlayerSurfaceConsumer implements Consumer {
    public final int kind;
    public final Surface surface;

    public PlayerSurfaceConsumer(Surface surface, int kind) {
        this.kind = kind;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kind 0 calls i and any other kind calls q; the argument must be a d_2.
            case 0:
                VideoPlayerView.i(this.surface, (d_2) obj);
                return;
            default:
                VideoPlayerView.q(this.surface, (d_2) obj);
                return;
        }
    }
}
