// Stand-in for one of the measurement library's upload components (obfuscated), built and initialised by DispatchTask case 17.
package app.measure;

public class SessionComponent extends MeasureComponent {
    public SessionComponent(MeasureManager manager) {
        super(manager);
    }
}
