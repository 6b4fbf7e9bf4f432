/*
 * Sets up the process when it starts. It applies the chosen language to the base context, prepares
 * stored preferences and analytics, assigns a persistent user ID, and obtains the open-ad adapter.
 * It registers itself for activity callbacks to track the started activity, and as a process
 * lifecycle observer so that each move to the foreground can show an app-open ad. That ad is shown
 * only when the process is old enough, the user has no purchase flag, and recent-ad intervals have
 * passed. It also keeps shared handlers and thread pools, and an ad setup step that runs once.
 */
package com.manager.money

import adconfig.AdConfigBuilder
import app.analytics.AnalyticsLogger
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
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.google.firebase.FirebaseApp
import core.AppInstance
import app.analytics.AnalyticsLogger as Analytics
import app.preferences.AppPreferences
import app.settings.OptionLists
import src.ad.adapters.AdAdapters
import src.ad.adapters.IAdLoadListener
import src.ad.adapters.OpenAdLauncher
import app.entity.TaggedHolder
import app.dialog.AdManager
import app.dialog.LocaleUtils
import java.util.HashSet
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class App : MultiDexApplication(), Application.ActivityLifecycleCallbacks, LifecycleObserver {

    @JvmField
    var counter = 0

    /**
     * Assigned at the end of onCreate. onActivityStarted asserts it is non-null, and
     * onMoveToForeground shows an ad only when it is set.
     */
    var appOpenManager: AdAdapters? = null
    /**
     * Created on the first executeOnWorker call, not when App is constructed.
     */
    var workerExecutor: ExecutorService? = null
    /**
     * Set by the first initAds call so later calls return at once.
     */
    var adsInitialized = false

    /**
     * Assigned in onCreate before any other step reads it.
     */
    lateinit var userPrefs: AppPreferences
    /** When the last app-open ad was shown: the time AdManager keeps. */
    var lastAdTime: Long
        get() = AdManager.lastAdTime
        set(value) {
            // Writes straight through, so App keeps no separate copy of this time.
            AdManager.lastAdTime = value
        }
    @JvmField
    var enabled = true
    @JvmField
    var pendingFlag = false
    @JvmField
    var lastShownTime: Long = 0
    @JvmField
    var lastCheckTime: Long = 0
    /**
     * Set by onActivityStarted and used as the host for the open ad. None of the empty callbacks
     * here clear it.
     */
    var currentActivity: Activity? = null
    /**
     * Read by onMoveToForeground to hold off ads for 3000 ms after startup.
     */
    var startTime: Long = 0

    /**
     * The second null check inside the lock makes two racing first callers create one pool of 5
     * threads, not two.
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
     * Runs before onCreate. Language index 0 means follow the system locale, and any other index
     * picks from OptionLists.supportedLocales.
     */
    override fun attachBaseContext(base: Context) {
        defaultLocale = LocaleUtils.getSystemLocale()
        super.attachBaseContext(
            LocaleUtils.applyLocale(
                base, if (LocaleUtils.getInstance(base).getLanguageIndex() == 0) defaultLocale else OptionLists.supportedLocales[
                    LocaleUtils.getInstance(base).getLanguageIndex()
                ] as Locale?
            )
        )
    }


    @Suppress("UNCHECKED_CAST")
    fun initAds() {
        if (adsInitialized) return
        adsInitialized = true
        val options = AdConfigBuilder(11)
        options.networks = HashSet(AdAdapters.supportedSources)
        options.appId = "ca-app-pub-0000000000000000~0000000000"
        AdAdapters.configured = true
        val callbackHandler: IAdLoadListener? = null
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
            Log.i("ads", "admob not built in. Disabled")
        }
        if (!options.isVungleBuilt()) {
            (options.networks as HashSet<String>).remove("vg")
            (options.networks as HashSet<String>).remove("vg_interstitial")
            (options.networks as HashSet<String>).remove("vg_banner")
            (options.networks as HashSet<String>).remove("vg_reward")
            Log.i("ads", "vungle not built in. Disabled")
        }
        if (TextUtils.isEmpty(null) || !(options.networks as HashSet<String>).contains("pp")) {
            (options.networks as HashSet<String>).remove("pp")
            Log.i("ads", "Prophet Disabled")
        }
        AdAdapters.init(callbackHandler, this, options, TaggedHolder(25, this))
    }

    /**
     * Fails with a NullPointerException if an activity starts before onCreate has assigned
     * appOpenManager.
     */
    override fun onActivityStarted(activity: Activity) {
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

    /**
     * Works out the locale again the same way as attachBaseContext, so a configuration change does
     * not drop the chosen language. A null lookup result is skipped.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val locale = if (LocaleUtils.getInstance(this).getLanguageIndex() == 0) {
            LocaleUtils.getSystemLocale()
        } else {
            OptionLists.supportedLocales[
                LocaleUtils.getInstance(this).getLanguageIndex()
            ] as Locale?
        }
        if (locale != null) {
            LocaleUtils.applyLocale(this, locale)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that code running later in startup can reach the instance.
        instance = this
        startTime = System.currentTimeMillis()
        registerActivityLifecycleCallbacks(this)

        componentHolder = this
        // Built before the guarded block, so a failure there cannot leave userPrefs unset.
        this.userPrefs = AppPreferences(getSharedPreferences("settings", Context.MODE_PRIVATE))
        // Failures in this block are swallowed.
        try {
            FirebaseApp.initializeApp(AppInstance.getInstance())
            AnalyticsLogger.instance.userPrefs = userPrefs
            Analytics.getInstance().logEvent("app_active")


            RemoteConfigSetup.applyDefaults()
            val prefs = userPrefs
            // Records firstTime only on the first launch, and later launches leave it unchanged.
            if (!prefs.firstOpen) {
                val timePrefs = userPrefs
                timePrefs.firstTime = System.currentTimeMillis()
                val openPrefs = userPrefs
                openPrefs.firstOpen = true
            }
        } catch (ignored: Exception) {
        }
        val versionPrefs = userPrefs
        // Zero means no install version is stored yet. The first launch stores it, and later
        // launches keep that value.
        if (versionPrefs.installVersion == 0) {
            val prefs = userPrefs
            prefs.installVersion = 10077
        }
        if (userPrefs.newUser) {
            val now = System.currentTimeMillis()
            val prefs = userPrefs
            // 86400000 ms is 24 hours. A firstTime of T and a launch at T + 90000000 clear
            // newUser, while a launch at T + 3600000 keeps it.
            if (now - prefs.firstTime >= 86400000L) {
                val newUserPrefs = userPrefs
                newUserPrefs.newUser = false
            }
        }
        val idPrefs = userPrefs
        // A new ID is made only when none is stored. If encoding fails, the text "empty" is
        // stored, so later launches do not try again.
        if (TextUtils.isEmpty(idPrefs.userID)) {
            val uuid = UUID.randomUUID()
            var userId = "empty"
            try {
                userId = AdManager.encode(uuid.toString())
            } catch (ignored: Exception) {
            }
            val prefs = userPrefs
            prefs.userID = userId
        }
        val readPrefs = userPrefs
        readPrefs.userID
        registerActivityLifecycleCallbacks(ActivityCallbacks(0, this))
        // ON_START of the whole process reaches onMoveToForeground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        appOpenManager = AdAdapters.getAdapter(this, "open_ads")
    }


    /**
     * Runs the delayed retry of onMoveToForeground on the main thread.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    val handler: Handler = mainHandler
    @JvmField
    val cachedExecutor: ExecutorService = Executors.newCachedThreadPool()
    @JvmField
    val ioExecutor: ExecutorService = Executors.newFixedThreadPool(10)
    @JvmField
    val singleExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Another name for cachedExecutor, not a separate pool. syncExecutor likewise points at
     * singleExecutor.
     */
    @JvmField
    val executor: ExecutorService = cachedExecutor
    @JvmField
    val syncExecutor: ExecutorService = singleExecutor

    /**
     * Within 3000 ms of startTime it posts itself again after 3000 ms and returns. With startTime
     * 0 and ON_START at 1200, the retry runs at 4200 and continues. It then returns for a paying
     * user, or within 20000 ms of AppInstance's lastAdTime, or within 40000 ms of
     * AdManager.lastShownTime. It also needs a current activity and an adapter.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        Log.e("opend", "onMoveToForeground start: " + (System.currentTimeMillis() - startTime < 3000))
        if (System.currentTimeMillis() - startTime < 3000) {
            mainHandler.postDelayed({ onMoveToForeground() }, 3000L)
            return
        }
        AnalyticsLogger.instance
        AnalyticsLogger.logAdCome(Analytics.getInstance(), "open_ad")
        if (shouldShowAppOpen() || System.currentTimeMillis() - AppInstance.getInstance().lastAdTime <= 20000 || System.currentTimeMillis() - AdManager.lastShownTime <= 40000) return
        AnalyticsLogger.logAdOpen(Analytics.getInstance(), "open_ad")
        val activity = currentActivity ?: return
        if (appOpenManager != null) {
            OpenAdLauncher.showOpenAd(activity)
        }
    }

    /** True for a paying user: any stored purchase flag. */
    fun shouldShowAppOpen(): Boolean {
        // Any one purchase flag is enough, and a true result stops onMoveToForeground before it
        // shows an ad.
        return userPrefs.alreadyBuy || userPrefs.inAppAlreadyBuy || userPrefs.subsAlreadyBuy
    }

    fun isVip(): Boolean = shouldShowAppOpen()

    fun isAdFree(): Boolean = shouldShowAppOpen()

    fun getPrefs(): AppPreferences = userPrefs

    fun getPreferences(): AppPreferences = userPrefs

    /**
     * Returns this object, not the companion's instance, though onCreate makes them the same.
     */
    fun getInstance(): App = this


    companion object {
        /**
         * Runs when the class is loaded, before any App object exists.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(false)
        }

        /**
         * Set in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App

        /**
         * Captured from the system in attachBaseContext, before the chosen language is applied.
         */
        @JvmField
        var defaultLocale: Locale? = null

        lateinit var componentHolder: App
    }
}
