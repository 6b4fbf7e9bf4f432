// Stand-in for one of the measurement library's upload components (obfuscated), built and initialised by DispatchTask case 17.
package app.measure;

public class UploadComponent extends MeasureComponent {
    public UploadComponent(MeasureManager manager) {
        super(manager);
    }
}
