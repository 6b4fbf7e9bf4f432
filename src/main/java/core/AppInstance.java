package core;

import com.manager.money.App;

/** The running App, under the name these callers use. */
public final class AppInstance {
    public static App getInstance() {
        return App.instance;
    }

    public static App getApp() {
        return App.instance;
    }

    public static App get() {
        return App.instance;
    }
}
