// Stand-in for the measurement library's referrer tracker (obfuscated zzr): nothing is stored, so there is nothing to log.
package app.measure;

public class ReferrerTracker {
    public final MeasurementService a;

    public ReferrerTracker(MeasurementService service) {
        this.a = service;
    }

    public boolean b() {
        return false;
    }

    public boolean c() {
        return false;
    }
}
