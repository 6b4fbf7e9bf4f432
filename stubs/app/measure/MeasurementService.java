// Stand-in for the measurement library's service (obfuscated zzgi): scheduler, stored referrer values, event logger and log.
package app.measure;

import android.os.Bundle;
import android.util.Log;

public class MeasurementService {
    private final Scheduler scheduler = new Scheduler();
    private final StoredValues values = new StoredValues();
    private final EventLogger events = new EventLogger();
    private final MeasureLog log = new MeasureLog();

    public Scheduler zzaA() {
        return scheduler;
    }

    public StoredValues zzm() {
        return values;
    }

    public EventLogger zzq() {
        return events;
    }

    public MeasureLog zzaz() {
        return log;
    }

    public static class Scheduler {
        public void zzg() {
        }
    }

    public static class StoredValues {
        public final StringPref t = new StringPref();
        public final LongPref u = new LongPref();
    }

    public static class StringPref {
        private String value;

        public String zza() {
            return value;
        }

        public void zzb(String value) {
            this.value = value;
        }
    }

    public static class LongPref {
        private long value;

        public long zza() {
            return value;
        }

        public void zzb(long value) {
            this.value = value;
        }
    }

    public static class EventLogger {
        public void c(String origin, String name, Bundle params) {
        }
    }

    public static class MeasureLog {
        public Level zzh() {
            return new Level(Log.WARN);
        }

        public Level zzd() {
            return new Level(Log.ERROR);
        }
    }

    public static class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void zza(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void zzc(String message, Object first, Object second) {
            Log.println(priority, "Measurement", message + " " + first + " " + second);
        }
    }
}
