// Stand-in for the measurement library's stored-settings component (obfuscated zzkd): holds the first-run time.
package app.measure;

public class PrefsComponent extends MeasureComponent {
    public final MeasurementService.LongPref zzc = new MeasurementService.LongPref();

    public PrefsComponent(MeasureManager manager) {
        super(manager);
    }
}
