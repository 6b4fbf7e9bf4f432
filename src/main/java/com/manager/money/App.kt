package com.manager.money

import adconfig.AdConfigBuilder
import app.net.HttpStackAdapter
import app.analytics.AnalyticsLogger
import app.analytics.CallbackHandler
import app.analytics.RemoteConfigSetup
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.w_2
import androidx.appcompat.widget.VectorEnabledTintResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.g0_2
import androidx.multidex.MultiDexApplication
import androidx.room.o0_2
import com.bumptech.glide.d_2
import com.google.android.material.textfield.v_2
import com.google.firebase.FirebaseApp
import app.prefs.AppState
import app.prefs.SettingsProvider
import core.AppInstance
import deferred.Lazy
import dispatch.TaggedDispatcher
import events.Analytics
import inject.ConfigBuilder
import app.platform.MultiRoleDelegate
import app.preferences.AppPreferences
import app.settings.OptionLists
import src.ad.adapters.AdAdapters
import app.dialog.AdManager
import app.dialog.LocaleUtils
import java.util.HashSet
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Application entry point. It sets up locale, preferences, analytics, ads and the app-open flow.
 */
class App : MultiDexApplication(), Application.ActivityLifecycleCallbacks, LifecycleObserver {

    var counter = 0

    var appOpenManager: HttpStackAdapter? = null
    var workerExecutor: ExecutorService? = null
    var adsInitialized = false

    private lateinit var userPrefs: AppPreferences
    var enabled = true
    var pendingFlag = false
    var lastShownTime: Long = 0
    var lastCheckTime: Long = 0
    var currentActivity: Activity? = null
    var startTime: Long = 0

    /**
     * Creates the five-thread pool lazily under the App class lock, so concurrent first callers
     * share one pool.
     */
    fun executeOnWorker(task: Runnable) {
        if (this.workerExecutor == null) {
            synchronized(App::class.java) {
                if (this.workerExecutor == null) {
                    this.workerExecutor = Executors.newFixedThreadPool(5)
                }
            }
        }
        this.workerExecutor?.execute(task)
    }


    /**
     * Language index 0 means follow the system locale. Any other index selects from
     * OptionLists.supportedLocales. This runs before onCreate, so defaultLocale is already set
     * when onCreate starts.
     */
    override fun attachBaseContext(base: Context) {
        defaultLocale = LocaleUtils.getSystemLocale()
        super.attachBaseContext(
            LocaleUtils.applyLocale(
                base, if (LocaleUtils.getInstance(base).getLanguageIndex() == 0) defaultLocale else OptionLists.supportedLocales[
                    LocaleUtils.getInstance(base).getLanguageIndex()
                ]
            )
        )
    }


    @Suppress("UNCHECKED_CAST")
    fun initAds() {
        // The flag is set before any setup, so a second call returns even if the first one failed
        // partway.
        if (adsInitialized) return
        adsInitialized = true
        val options = AdConfigBuilder(11)
        options.networks = HashSet(AdAdapters.supportedSources)
        options.appId = "ca-app-pub-0000000000000000~0000000000"
        AdAdapters.configured = true
        val callbackHandler = CallbackHandler(23)
        // Drops every AdMob source key when AdMob is not in the build, so AdAdapters.init never
        // receives them.
        if (!options.isAdmobBuilt()) {
            (options.networks as HashSet<String>).remove("adm")
            (options.networks as HashSet<String>).remove("adm_h")
            (options.networks as HashSet<String>).remove("adm_m")
            (options.networks as HashSet<String>).remove("ab_interstitial")
            (options.networks as HashSet<String>).remove("ab_interstitial_h")
            (options.networks as HashSet<String>).remove("ab_interstitial_m")
            (options.networks as HashSet<String>).remove("adm_reward")
            (options.networks as HashSet<String>).remove("ab_banner")
            (options.networks as HashSet<String>).remove("ab_banner_h")
            (options.networks as HashSet<String>).remove("ab_mrec")
            d_2.h("admob not built in. Disabled")
        }
        if (!options.isVungleBuilt()) {
            (options.networks as HashSet<String>).remove("vg")
            (options.networks as HashSet<String>).remove("vg_interstitial")
            (options.networks as HashSet<String>).remove("vg_banner")
            (options.networks as HashSet<String>).remove("vg_reward")
            d_2.h("vungle not built in. Disabled")
        }
        if (TextUtils.isEmpty(null) || !(options.networks as HashSet<String>).contains("pp")) {
            (options.networks as HashSet<String>).remove("pp")
            d_2.h("Prophet Disabled")
        }
        AdAdapters.init(callbackHandler, this, options, TaggedDispatcher(25, this))
    }

    override fun onActivityStarted(activity: Activity) {
        // Throws if an activity starts before onCreate has assigned appOpenManager.
        appOpenManager!!
        currentActivity = activity
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val locale = if (LocaleUtils.getInstance(this).getLanguageIndex() == 0) {
            LocaleUtils.getSystemLocale()
        } else {
            OptionLists.supportedLocales[
                LocaleUtils.getInstance(this).getLanguageIndex()
            ]
        }
        if (locale != null) {
            LocaleUtils.applyLocale(this, locale)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Published first so code running later in onCreate can reach the App through the static
        // field.
        instance = this
        startTime = System.currentTimeMillis()
        registerActivityLifecycleCallbacks(this)

        val delegate = MultiRoleDelegate(this)
        val args = AppState()
        val source = SettingsProvider(1, SettingsProvider(0, delegate))
        args.prefsProvider = ConfigBuilder().apply {
            value = ConfigBuilder.EMPTY
            provider = source
        }
        componentHolder = args

        // Failures in this block are swallowed. If the userPrefs assignment itself throws, the
        // getUserPrefs calls below fail with an uninitialised lateinit.
        try {
            val ctx = applicationContext as App
            this.userPrefs = ctx.lazyComponent.value.prefsProvider.get() as AppPreferences
            FirebaseApp.initializeApp(AppInstance.getInstance())
            AnalyticsLogger.instance
            Analytics.getInstance().logEvent("app_active")


            RemoteConfigSetup.applyDefaults()
            val prefs = getUserPrefs()
            // First launch: firstTime is written before firstOpen is set. A crash in between only
            // causes firstTime to be rewritten on the next launch.
            if (!(prefs.firstOpen.getValue(prefs, AppPreferences.PROPERTIES[0]) as Boolean)) {
                val timePrefs = getUserPrefs()
                timePrefs.firstTime.setValue(timePrefs, AppPreferences.PROPERTIES[1], System.currentTimeMillis())
                val openPrefs = getUserPrefs()
                openPrefs.firstOpen.setValue(openPrefs, AppPreferences.PROPERTIES[0], true)
            }
        } catch (ignored: Exception) {
        }
        val versionPrefs = getUserPrefs()
        // Zero means no install version has been stored yet, so the value is written once and
        // never overwritten.
        if ((versionPrefs.installVersion.c(versionPrefs, AppPreferences.PROPERTIES[4]) as Number).toInt() == 0) {
            val prefs = getUserPrefs()
            prefs.installVersion.g(prefs, AppPreferences.PROPERTIES[4], 10077)
        }
        if (getUserPrefs().isNewUser()) {
            val now = System.currentTimeMillis()
            val prefs = getUserPrefs()
            // 86400000 ms is 24 hours. One day after firstTime the newUser flag is cleared.
            if (now - (prefs.firstTime.getValue(prefs, AppPreferences.PROPERTIES[1]) as Number).toLong() >= 86400000L) {
                val newUserPrefs = getUserPrefs()
                newUserPrefs.newUser.setValue(newUserPrefs, AppPreferences.PROPERTIES[5], false)
            }
        }
        val idPrefs = getUserPrefs()
        // Generated only while the stored id is empty. If encoding throws, "empty" is stored
        // instead, and because it is not empty no new id is made later.
        if (TextUtils.isEmpty(idPrefs.userId.getValue(idPrefs, AppPreferences.PROPERTIES[6]) as String?)) {
            val uuid = UUID.randomUUID()
            var userId = "empty"
            try {
                userId = AdManager.encode(uuid.toString())
            } catch (ignored: Exception) {
            }
            val prefs = getUserPrefs()
            prefs.userId.setValue(prefs, AppPreferences.PROPERTIES[6], userId)
        }
        val readPrefs = getUserPrefs()
        readPrefs.userId.getValue(readPrefs, AppPreferences.PROPERTIES[6])
        registerActivityLifecycleCallbacks(ActivityCallbacks(0, this))
        g0_2.i.f.a(this)
        appOpenManager = HttpStackAdapter(22)
    }


    /**
     * These executors are created when the App object is constructed, before attachBaseContext and
     * onCreate.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val cachedExecutor: ExecutorService = Executors.newCachedThreadPool()
    val ioExecutor: ExecutorService = Executors.newFixedThreadPool(10)
    val singleExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    val lazyComponent: Lazy<AppState> = com.tiktok.appevents.a_2.w(
        o0_2(1)
    )

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        Log.e("opend", "onMoveToForeground start: " + (System.currentTimeMillis() - startTime < 3000))
        // Within 3000 ms of onCreate, nothing else runs now and a v_2 task is posted to run 3 s
        // later.
        if (System.currentTimeMillis() - startTime < 3000) {
            mainHandler.postDelayed(v_2(9, this), 3000L)
            return
        }
        AnalyticsLogger.instance
        AnalyticsLogger.logAdCome(Analytics.getInstance(), "open_ad")
        // Returns without showing if any app ad was shown in the last 20 s or an AdManager ad in
        // the last 40 s.
        if (shouldShowAppOpen() || System.currentTimeMillis() - AppInstance.getInstance().lastAdTime <= 20000 || System.currentTimeMillis() - AdManager.lastShownTime <= 40000) return
        AnalyticsLogger.logAdOpen(Analytics.getInstance(), "open_ad")
        // Needs a started activity to host the ad. There is none until onActivityStarted has run.
        val activity = currentActivity ?: return
        if (appOpenManager != null) {
            HttpStackAdapter.showOpenAd(activity)
        }
    }

    fun shouldShowAppOpen(): Boolean {
        return true
    }

    fun getUserPrefs(): AppPreferences {
        return userPrefs
    }

    companion object {
        /**
         * Runs when the App class is initialised, so these appcompat settings take effect before
         * any activity is created.
         */
        init {
            // touch the appcompat delegate class so it is initialised first
            w_2.a
            VectorEnabledTintResources.setCompatVectorFromResourcesEnabled(false)
        }

        @JvmField
        var instance: App? = null

        @JvmField
        var defaultLocale: Locale? = null

        @JvmField
        var componentHolder: AppState? = null
    }
}
