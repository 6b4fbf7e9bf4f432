/*
 * Filters file names with one of two static CrashlyticsReportPersistence tests: kind 0 selects the
 * a test, and every other kind selects b.
 */
package comparators;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class IndexedFilenameFilter implements FilenameFilter {

    public final int kind;

    public IndexedFilenameFilter(final int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File dir, String name) {
        switch (kind) {
            case (0) :
                return CrashlyticsReportPersistence.a(dir, name);
            default :
                return CrashlyticsReportPersistence.b(dir, name);
        }
    }
}
