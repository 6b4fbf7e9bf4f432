// Stand-in for the measurement library's local storage component, built and opened by DispatchTask case 17.
package app.measure;

public class StorageComponent extends MeasureComponent {
    public StorageComponent(MeasureManager manager) {
        super(manager);
    }

    public void zzz() {
    }
}
