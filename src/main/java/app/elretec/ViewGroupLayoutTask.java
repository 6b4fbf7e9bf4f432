/*
 * A Runnable that carries a container and two ints to a static layout method. Kind 0 casts the
 * container to VideoPlayerView and calls r, and any other kind casts it to VastElementView and
 * calls a. A container of the wrong subclass fails only when run, not when constructed.
 */
package app.elretec;

import android.view.ViewGroup;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class ViewGroupLayoutTask implements Runnable {
    public final ViewGroup container;
    public final int kind;
    public final int x;
    public final int y;

    /**
     * Argument order is container, x, y, kind, while kind is stored first.
     */
    public ViewGroupLayoutTask(ViewGroup viewGroup, int x, int y, int kind) {
        this.kind = kind;
        this.container = viewGroup;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                int x = this.x;
                int y = this.y;
                VideoPlayerView.r((VideoPlayerView) this.container, x, y);
                return;
            }
            default: {
                int x = this.x;
                int y = this.y;
                VastElementView.a((VastElementView) this.container, x, y);
                return;
            }
        }
    }
}
