package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import holder.AppInstance
import app.preferences.AppPreferences

class AnalyticsLogger {

    @JvmField
    var userPrefs: AppPreferences? = null

    companion object {
        @Volatile
        @JvmField
        var sharedInstance: AnalyticsLogger? = null

        @JvmField
        val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(AppInstance.get())

        /**
         * A null bundle is replaced by an empty one, so Firebase always receives a Bundle.
         */
        @JvmStatic
        fun logEvent(key: String, params: Bundle?) {
            val bundle = params ?: Bundle()
            analytics.logEvent(key, bundle)
        }

        /**
         * Ad events are named "ad_<s>_<action>", e.g. s = "home" gives "ad_home_adshow"; logging
         * exceptions are swallowed and never reach the caller.
         */
        @JvmStatic
        fun logAdShow(logger: AnalyticsLogger, s: String) {
            try {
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
     * also logs "n_open"/"n_src". userPrefs must be set first or this throws.
     */
    fun logEventWithParam(eventName: String, paramKey: String, param: String) {
        val params = Bundle().apply {
            putString(paramKey, param)
        }
        logEvent(key = eventName, params = params)

        if ((userPrefs?.isNewUser)!!) {
            val paramsNew = Bundle().apply {
                putString("n_$paramKey", param)
            }
            logEvent(key = "n_$eventName", params = paramsNew)
        }
    }

    /**
     * Same new-user duplication as logEventWithParam, without parameters.
     */
    fun logEventWithNetworkFlag(key: String) {
        logEvent(key = key, params = null)
        if ((userPrefs?.isNewUser)!!) {
            logEvent(key = "n_$key", params = null)
        }
    }
}
