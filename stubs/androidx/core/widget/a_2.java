// Stand-in for androidx.core's AutoScrollHelper scroller (private there): ramp times, direction and the ramp value a(time).
package androidx.core.widget;

public abstract class a_2 {
    public float d;
    public long e;
    public long f;
    public long g;
    public float h;
    public int i;

    public abstract float a(long time);
}
