// Stand-in for the measurement library's component base class: counts built (r) and initialised (q) components on the manager.
package app.measure;

public class MeasureComponent {
    public final MeasureManager manager;

    public MeasureComponent(MeasureManager manager) {
        this.manager = manager;
        manager.r++;
    }

    public void zzX() {
        manager.q++;
    }
}
