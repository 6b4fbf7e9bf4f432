package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import com.manager.money.App;

import java.util.Locale;

/**
 * The app's language setting: the chosen index into OptionLists.supportedLocales ("language_select",
 * 0 = follow the system) and the helpers that put a locale on a context.
 */
public final class LocaleUtils {

    public static final String KEY_LANGUAGE = "language_select";

    /** The stored language choice of one context. */
    public static final class LocaleInfo {
        public final SharedPreferences prefs;
        public final SharedPreferences preferences;

        LocaleInfo(SharedPreferences prefs) {
            this.prefs = prefs;
            this.preferences = prefs;
        }

        public int getLanguageIndex() {
            return prefs.getInt(KEY_LANGUAGE, 0);
        }

        public int getIndex() {
            return getLanguageIndex();
        }
    }

    public static LocaleInfo getInstance(Context context) {
        return new LocaleInfo(context.getSharedPreferences("settings", Context.MODE_PRIVATE));
    }

    public static LocaleInfo getLocalePrefs(Context context) {
        return getInstance(context);
    }

    public static LocaleInfo getPreferences(Context context) {
        return getInstance(context);
    }

    public static LocaleInfo getLocaleInfo(Context context) {
        return getInstance(context);
    }

    public static Locale getSystemLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    public static Locale getDefaultLocale() {
        return App.defaultLocale != null ? App.defaultLocale : getSystemLocale();
    }

    /** The locale the app shows: the chosen one, or the system's. */
    public static Locale getLocale() {
        App app = App.instance;
        if (app == null) {
            return getDefaultLocale();
        }
        return app.getResources().getConfiguration().getLocales().get(0);
    }

    /** A context whose resources use the locale; a null locale leaves the context as it is. */
    public static Context applyLocale(Context context, Locale locale) {
        if (locale == null) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }

    public static Context wrapContext(Context context, Locale locale) {
        return applyLocale(context, locale);
    }

    public static void setAppLocale(Context context, Locale locale) {
        if (locale != null) {
            Locale.setDefault(locale);
        }
    }

    /** Puts the locale on the resources the context already holds. */
    @SuppressWarnings("deprecation")
    public static void updateLocaleConfig(Context context, Locale locale) {
        if (locale == null) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** A short vibration when an entry is wrong (passcode, security answer). */
    @SuppressWarnings("deprecation")
    public static void onInputError() {
        android.os.Vibrator vibrator = (android.os.Vibrator) App.instance.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200L);
        }
    }
}
