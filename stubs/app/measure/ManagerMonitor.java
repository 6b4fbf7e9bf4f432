// Stand-in for the measurement library's manager helper (obfuscated zzfq): keeps the service it runs in.
package app.measure;

public class ManagerMonitor {
    public final MeasureManager manager;
    public MeasurementService c;

    public ManagerMonitor(MeasureManager manager) {
        this.manager = manager;
    }
}
