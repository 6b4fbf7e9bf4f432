// Stand-in for a library's animated container drawable: animate() switches its animation state.
package app.drawable;

import android.graphics.drawable.ColorDrawable;

public class ContainerDrawable extends ColorDrawable {
    public boolean animating;

    public void animate(boolean animate) {
        this.animating = animate;
    }
}
