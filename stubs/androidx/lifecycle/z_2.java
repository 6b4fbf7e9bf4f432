// Stand-in for androidx.lifecycle's LiveData posting state (package-private there): the lock, the pending value and its setter.
package androidx.lifecycle;

public class z_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public Object value;

    public void h(Object value) {
        this.value = value;
    }
}
