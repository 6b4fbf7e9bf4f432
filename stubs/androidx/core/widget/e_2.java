// Stand-in for androidx.core's ListViewAutoScrollHelper (its state is private there): target, scroller, flags and the list it scrolls.
package androidx.core.widget;

import android.view.View;
import android.widget.ListView;

public abstract class e_2 {
    public a_2 a;
    public View c;
    public boolean m;
    public boolean n;
    public boolean o;
    public ListView q;

    public abstract boolean e();
}
