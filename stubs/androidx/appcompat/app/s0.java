// Stand-in for appcompat's ToolbarActionBar (its fields are package-private): the toolbar, the window callback and whether menu callbacks are set.
package androidx.appcompat.app;

import androidx.appcompat.widget.DecorToolbar;

public final class s0 {
    public final DecorToolbar a;
    public final e0_2 b;
    public boolean e;

    public s0(DecorToolbar toolbar, e0_2 callback) {
        this.a = toolbar;
        this.b = callback;
    }
}
