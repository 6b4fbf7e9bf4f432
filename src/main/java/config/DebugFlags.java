package config;

/** The debug-log switch (also read as adsdk.DebugFlags and app.debug.DebugFlags); off in a release build. */
public final class DebugFlags {
    public static boolean enabled = false;
    public static boolean DEBUG = false;
}
