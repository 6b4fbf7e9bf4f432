package tracking;

import app.analytics.AnalyticsLogger;

/** The app's analytics logger under the name these callers use. */
public final class Analytics {
    public static AnalyticsLogger getInstance() {
        return AnalyticsLogger.getInstance();
    }

    public static AnalyticsLogger getLogger() {
        return AnalyticsLogger.getInstance();
    }

    public static AnalyticsLogger getTracker() {
        return AnalyticsLogger.getInstance();
    }
}
