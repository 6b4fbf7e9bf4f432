// Stand-in for one of the measurement library's upload components (obfuscated zzku), built and initialised by DispatchTask case 17.
package app.measure;

public class ExtraComponent extends MeasureComponent {
    public ExtraComponent(MeasureManager manager) {
        super(manager);
    }
}
