// Stand-in for DrawerLayout's ViewDragCallback (private there): the edge gravity, its drag helper and the layout; beside DrawerLayout it reaches the package-private peek helpers.
package androidx.drawerlayout.widget;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class f_2 {
    public final int a;
    public ViewDragHelper b;
    public final DrawerLayout d;

    public f_2(DrawerLayout layout, int gravity) {
        this.d = layout;
        this.a = gravity;
    }

    /** The drawer view at the given absolute gravity, or null. */
    public View e(int gravity) {
        return d.findDrawerWithGravity(gravity);
    }

    /** Marks the drawer of these layout params as peeking. */
    public void c(DrawerLayout.LayoutParams params) {
        params.isPeeking = true;
    }

    /** Sends one ACTION_CANCEL to every child, once until the next touch down. */
    public void r() {
        d.cancelChildViewTouch();
    }
}
