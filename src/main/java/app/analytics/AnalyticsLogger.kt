/*
 * Sends Firebase Analytics events: the companion holds one FirebaseAnalytics built from
 * App.instance. The ad helpers send names of the form ad_<s>_<stage> straight to it and swallow
 * any exception, while other events go through logEvent(key, params). Instance methods are aliases
 * that end in that call. Only logEventWithParam and logEventWithNetworkFlag read userPrefs, to add
 * an n_-prefixed copy for new users.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.manager.money.App
import app.preferences.AppPreferences

class AnalyticsLogger {

    /**
     * While this is null, or while newUser is not true, no n_ copy is sent.
     */
    @JvmField
    var userPrefs: AppPreferences? = null

    companion object {
        @Volatile
        @JvmField
        var sharedInstance: AnalyticsLogger? = null

        /**
         * Built on first use of the companion, so App.instance must already be set by then or the
         * !! throws NullPointerException.
         */
        @JvmField
        val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(App.instance!!)

        /**
         * Created together with the companion, so every getInstance() call returns this one object
         * and every caller shares its userPrefs.
         */
        @JvmField
        val instance: AnalyticsLogger = AnalyticsLogger()

        @JvmStatic
        fun getInstance(): AnalyticsLogger = instance

        @JvmStatic
        fun logEventWithParams(key: String, params: Bundle?) = logEvent(key, params)

        @JvmStatic
        fun logEvent(logger: AnalyticsLogger, key: String) = logger.logEvent(key)

        @JvmStatic
        fun reportAdScreenShow(logger: AnalyticsLogger, s: String) = logAdCome(logger, s)

        @JvmStatic
        fun reportAdChance(logger: AnalyticsLogger, s: String) = logAdOpen(logger, s)

        @JvmStatic
        fun reportAdWithNetwork(logger: AnalyticsLogger, s: String) = logAdWithNetwork(logger, s)

        @JvmStatic
        fun reportAdNoNetwork(logger: AnalyticsLogger, s: String) = logAdWithNoNetwork(logger, s)

        @JvmStatic
        fun reportAdShown(logger: AnalyticsLogger, s: String) = logAdShow(logger, s)

        @JvmStatic
        fun logEvent(key: String, params: Bundle?) {
            val bundle = params ?: Bundle()
            analytics.logEvent(key, bundle)
        }

        @JvmStatic
        fun logAdShow(logger: AnalyticsLogger, s: String) {
            try {
                // With s = "home" the name is "ad_home_adshow"; the sibling helpers build their
                // names the same way with come, open, close, with_network and with_no_network.
                analytics.logEvent("ad_${s}_adshow", Bundle())
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun logAdCome(logger: AnalyticsLogger, s: String) {
            try {
                analytics.logEvent("ad_${s}_come", Bundle())
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun logAdOpen(logger: AnalyticsLogger, s: String) {
            try {
                analytics.logEvent("ad_${s}_open", Bundle())
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun logAdClose(s: String) {
            try {
                analytics.logEvent("ad_${s}_close", Bundle())
            } catch (e: Exception) {
                // failures while logging ad events are ignored
            }
        }

        @JvmStatic
        fun logAdWithNetwork(logger: AnalyticsLogger, s: String) {
            try {
                analytics.logEvent("ad_${s}_with_network", Bundle())
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun logAdWithNoNetwork(logger: AnalyticsLogger, s: String) {
            try {
                analytics.logEvent("ad_${s}_with_no_network", Bundle())
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Logs the event once, and for new users a copy with "n_" before both names, e.g. "open"/"src"
     * also logs "n_open"/"n_src". Without userPrefs the user counts as not new.
     */
    @JvmName("self")
    fun getInstance(): AnalyticsLogger = this

    /**
     * Resolves to the companion's logEvent(key, null), so it sends an empty Bundle and never an n_
     * copy; the single-key aliases below behave the same.
     */
    fun logEvent(key: String) = logEvent(key, null)

    fun event(key: String) = logEvent(key, null)

    fun sendEvent(key: String) = logEvent(key, null)

    fun logSDKEvent(key: String) = logEvent(key, null)

    fun trackEvent(key: String) = logEvent(key, null)

    fun event(eventName: String, paramKey: String, param: String) = logEventWithParam(eventName, paramKey, param)

    fun sendEventWithParam(eventName: String, paramKey: String, param: String) = logEventWithParam(eventName, paramKey, param)

    fun trackEventWithParam(eventName: String, paramKey: String, param: String) = logEventWithParam(eventName, paramKey, param)

    fun logEventWithParams(eventName: String, paramKey: String, param: String) = logEventWithParam(eventName, paramKey, param)

    /**
     * Example: ("add_record", "type", "income") logs add_record with type=income. When userPrefs
     * reports a new user it also logs n_add_record with n_type=income. Each event gets its own
     * Bundle, so the two never share parameters.
     */
    fun logEventWithParam(eventName: String, paramKey: String, param: String) {
        val params = Bundle().apply {
            putString(paramKey, param)
        }
        logEvent(key = eventName, params = params)

        if (userPrefs?.newUser == true) {
            val paramsNew = Bundle().apply {
                putString("n_$paramKey", param)
            }
            logEvent(key = "n_$eventName", params = paramsNew)
        }
    }

    /**
     * Sends the key without parameters and, for a new user, sends n_<key> right after it.
     */
    fun logEventWithNetworkFlag(key: String) {
        logEvent(key = key, params = null)
        if (userPrefs?.newUser == true) {
            logEvent(key = "n_$key", params = null)
        }
    }
}
