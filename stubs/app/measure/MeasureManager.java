// Stand-in for the measurement library's upload manager (obfuscated zzli): the components DispatchTask case 17 starts.
package app.measure;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public class MeasureManager {
    public MeasurementService a;
    public StorageComponent c;
    public ServiceHandler d;
    public ExtraComponent e;
    public SessionComponent f;
    public UploadComponent h;
    public PrefsComponent i;
    public ManagerMonitor k;
    public boolean m;
    public int q;
    public int r;

    public MeasureManager(MeasurementService service) {
        this.a = service;
    }

    public MeasurementService.Scheduler zzaA() {
        return a.zzaA();
    }

    public MeasurementService.MeasureLog zzaz() {
        return a.zzaz();
    }

    public ManagerMonitor zzg() {
        return k;
    }

    public Clock zzaw() {
        return DefaultClock.getInstance();
    }

    public static void C(StorageComponent component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public void x() {
    }
}
