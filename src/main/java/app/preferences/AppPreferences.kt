/*
 * Stores the app's settings, flags, counters, prices and timestamps in one SharedPreferences
 * object and exposes each as a typed Kotlin property. Each entry is built in two steps: a private
 * delegate bound to a key from the companion object, then a public var that reads and writes
 * through that delegate with `by`. The delegates come from four factories, one each for Boolean,
 * Int, Long and nullable String values. The Boolean and Int factories are given an explicit
 * fallback value; the Long and String ones are not.
 */
package app.preferences

import android.content.SharedPreferences

/**
 * The SharedPreferences parameter is not stored as a field; it is only handed to the delegate
 * factories while the property initializers run during construction.
 */
class AppPreferences(preferences: SharedPreferences) {
    // region delegates
    // first_open
    private val firstOpenPref = booleanprefs.BoolPreferences.booleanPref(preferences, KEY_FIRST_OPEN, false)
    /**
     * Long delegates get no fallback argument, so the value a read returns for a key that was
     * never written is decided inside longPref, not in this class.
     */
    private val firstTimePref = longprefs.AppInstance.longPref(preferences, KEY_FIRST_TIME)
    private val appOpenTimePref = longprefs.AppInstance.longPref(preferences, KEY_APP_OPEN_TIME)
    /**
     * Int delegates take the fallback first, before the preferences and the key, which is the
     * reverse of the Boolean argument order. Every Int entry passes 0 except themeIdPref.
     */
    private val appOpenCountPref = intprefs.IntPreferences.intPref(0, preferences, KEY_APP_OPEN_COUNT)
    private val installVersionPref = intprefs.IntPreferences.intPref(0, preferences, KEY_INSTALL_VERSION)
    private val newUserPref = booleanprefs.BoolPreferences.booleanPref(preferences, KEY_NEW_USER, true)
    /**
     * Every String entry in this class goes through AdStats.stringPref, whatever group it belongs
     * to, including the user id and the lock fields.
     */
    private val userIdPref = app.ui.util.AdStats.stringPref(preferences, KEY_USER_ID)
    private val userDebugPref = booleanprefs.BoolPreferences.booleanPref(preferences, KEY_USER_DEBUG, false)
    // 广告设置
    private val alreadyBuyPref = booleanprefs.BoolPreferences.booleanPref(preferences, KEY_ALREADYBUY, false)
    /**
     * Prices are kept as nullable Strings, not numbers, so whatever text a caller writes, such as
     * a formatted amount, is stored and read back unchanged.
     */
    private val adPricePref = app.ui.util.AdStats.stringPref(preferences, KEY_AD_PRICE)
    private val monthPricePref = app.ui.util.AdStats.stringPref(preferences, KEY_MONTHLY_PRICE)
    private val yearlyPricePref = app.ui.util.AdStats.stringPref(preferences, KEY_YEARLY_PRICE)
    private val yearlyOriginPricePref = app.ui.util.AdStats.stringPref(preferences, KEY_YEARLY_ORIGIN_PRICE)
    private val inAppPricePref = app.ui.util.AdStats.stringPref(preferences, KEY_INAPP_PRICE)
    private val inAppOriginPricePref = app.ui.util.AdStats.stringPref(preferences, KEY_INAPP_ORIGIN_PRICE)
    private val inAppAlreadyBuyPref = booleanprefs.BoolPreferences.booleanPref(preferences, KEY_INAPP_ALREADYBUY, false)
    private val subsAlreadyBuyPref = booleanprefs.BoolPreferences.booleanPref(preferences, KEY_SUBS_ALREADYBUY, false)
    // fivestar
    private val fivestarShowTimesPref = intprefs.IntPreferences.intPref(0, preferences, KEY_FIVESTAR_SHOW_TIMES)
    private val fivestarClickedPref = booleanprefs.BoolPreferences.booleanPref(preferences, KEY_FIVESTAR_CLICKED, false)
    //备份
    private val lastBackupTimePref = longprefs.AppInstance.longPref(preferences, KEY_LAST_BACKUP_TIME)
    private val lastBackupCheckedPref = booleanprefs.BoolPreferences.booleanPref(preferences, KEY_LAST_BACKUP_CHECKED, false)
    private val transSavedPref = booleanprefs.BoolPreferences.booleanPref(preferences, KEY_TRANS_SAVED, false)
    private val transSaveCountPref = intprefs.IntPreferences.intPref(0, preferences, KEY_TRANS_SAVE_COUNT)
    // theme
    private val themeIdPref = intprefs.IntPreferences.intPref(1000, preferences, KEY_THEME_ID)
    private val darkModePref = booleanprefs.BoolPreferences.booleanPref(preferences, KEY_DARK_MODE, false)
    // budget
    private val budgetGuideShowedPref = booleanprefs.BoolPreferences.booleanPref(preferences, KEY_BUDGET_GUIDE_SHOWED, false)
    private val budgetSaveCountPref = intprefs.IntPreferences.intPref(0, preferences, KEY_BUDGET_SAVE_COUNT)
    // ad
    private val adLastTimeSplashPref = longprefs.AppInstance.longPref(preferences, KEY_AD_LASTTIME_SPLASH)
    private val adLastTimeSavePref = longprefs.AppInstance.longPref(preferences, KEY_AD_LASTTIME_SAVE)
    private val adLastTimeReportPref = longprefs.AppInstance.longPref(preferences, KEY_AD_LASTTIME_REPORT)
    private val adLastTimeRequestPref = longprefs.AppInstance.longPref(preferences, KEY_AD_LASTTIME_REQUEST)
    // lock
    private val lockPasswordPref = app.ui.util.AdStats.stringPref(preferences, KEY_LOCK_PASSWORD)
    private val lockQuestionIndexPref = intprefs.IntPreferences.intPref(0, preferences, KEY_LOCK_QUESTION_INDEX)
    private val lockQuestionAnswerPref = app.ui.util.AdStats.stringPref(preferences, KEY_LOCK_QUESTION_ANSWER)
    private val lockOnPref = booleanprefs.BoolPreferences.booleanPref(preferences, KEY_LOCK_ON, false)
    // notification
    private val nativeNotificationNightTimePref = longprefs.AppInstance.longPref(preferences, KEY_NATIVE_NOTIFICATION_TIME)
    private val nativeNotificationDayTimePref = longprefs.AppInstance.longPref(preferences, KEY_NATIVE_NOTIFICATION_DAY_TIME)
    // 偏好
    private val quickStartSwitchPref = booleanprefs.BoolPreferences.booleanPref(preferences, KEY_QUICKSTART_SWITCH, true)
    private val daliySwitchPref = booleanprefs.BoolPreferences.booleanPref(preferences, KEY_DALIY_SWITCH, true)
    private val homeGuideShowedPref = booleanprefs.BoolPreferences.booleanPref(preferences, KEY_HOME_GUIDE_SHOWED, false)
    private val inputGuideShowedPref = booleanprefs.BoolPreferences.booleanPref(preferences, KEY_INPUT_GUIDE_SHOWED, false)
    /**
     * The active list is kept as a single nullable String, so callers must encode any list
     * structure into that string and parse it back out themselves.
     */
    private val subsActiveListPref = app.ui.util.AdStats.stringPref(preferences, KEY_SUBS_ACTIVE_LIST)
    private val notiShowedPref = booleanprefs.BoolPreferences.booleanPref(preferences, KEY_NOTI_SHOWED, false)
    // endregion


    // first_open
    var firstOpen: Boolean by firstOpenPref
    var firstTime: Long by firstTimePref
    var appOpenTime:Long by appOpenTimePref
    var appOpenCount: Int by appOpenCountPref
    var installVersion: Int by installVersionPref
    var newUser: Boolean by newUserPref
    /**
     * Nullable because every String delegate here is typed String?, so callers must handle null.
     */
    var userID: String? by userIdPref
    var userDebug: Boolean by userDebugPref
    var alreadyBuy: Boolean by alreadyBuyPref

    // 广告价格
    var adPrice: String? by adPricePref
    var monthPrice: String? by monthPricePref
    var yearlyPrice: String? by yearlyPricePref
    var yearlyOriginPrice: String? by yearlyOriginPricePref
    var inAppPrice: String? by inAppPricePref
    var inAppOriginPrice: String? by inAppOriginPricePref
    var inAppAlreadyBuy:Boolean by inAppAlreadyBuyPref
    var subsAlreadyBuy:Boolean by subsAlreadyBuyPref

    // fivestar
    var fivestarShowTimes: Int by fivestarShowTimesPref
    var fivestarClicked: Boolean by fivestarClickedPref

    // backup
    var lastBackupTime: Long by lastBackupTimePref
    var lastBackupChecked: Boolean by lastBackupCheckedPref
    var transSaved: Boolean by transSavedPref
    var transSaveCount: Int by transSaveCountPref
    /**
     * Unlike every other entry, this delegate is created inline with a literal key that has no
     * constant in the companion object. Any other code that needs this key must repeat the string
     * exactly.
     */
    var randomType: Int by intprefs.IntPreferences.intPref(0, preferences, "key_random_type")

    // theme
    var themeId: Int by themeIdPref
    var darkMode: Boolean by darkModePref

    //budget
    var budgetGuideShowed: Boolean by budgetGuideShowedPref
    var budgetSaveCount: Int by budgetSaveCountPref

    // ad
    var adLastTimeSplash: Long by adLastTimeSplashPref
    var adLastTimeSave: Long by adLastTimeSavePref
    var adLastTimeReport: Long by adLastTimeReportPref
    var adLastTimeRequest: Long by adLastTimeRequestPref

    //lock
    var lockPassword: String? by lockPasswordPref
    var lockQuestionIndex: Int by lockQuestionIndexPref
    var lockQuestionAnswer: String? by lockQuestionAnswerPref
    var lockOn: Boolean by lockOnPref

    // notification
    var nativeNotificationNightTime: Long by nativeNotificationNightTimePref
    var nativeNotificationDayTime: Long by nativeNotificationDayTimePref

    //prefer
    var quickStartSwitch: Boolean by quickStartSwitchPref
    /**
     * The property name is spelled "Daily", but the delegate and the stored key keep the "daliy"
     * spelling. The key string must stay as it is for values that are already stored to be found.
     */
    var isDailySwitch: Boolean by daliySwitchPref
    var homeGuideShowed: Boolean by homeGuideShowedPref
    var inputGuideShowed: Boolean by inputGuideShowedPref
    var subsActiveList: String? by subsActiveListPref
    var notiShowed: Boolean by notiShowedPref

    /**
     * Key strings used as the SharedPreferences entry names. Each constant is bound to one
     * delegate above, and two entries must never share a key, or their values would overwrite each
     * other.
     */
    companion object {
        const val KEY_FIRST_OPEN = "key_first_open"
        const val KEY_FIRST_TIME = "key_first_time"
        const val KEY_APP_OPEN_TIME = "key_app_open_time"
        const val KEY_APP_OPEN_COUNT = "key_app_open_count"
        const val KEY_INSTALL_VERSION = "key_install_version"
        const val KEY_NEW_USER = "key_new_user"
        const val KEY_USER_ID = "key_user_id"
        const val KEY_USER_DEBUG = "key_user_debug"
        // 广告设置
        const val KEY_ALREADYBUY = "key_alreadybuy"
        const val KEY_AD_PRICE = "key_ad_price"
        const val KEY_MONTHLY_PRICE = "key_monthly_price"
        const val KEY_YEARLY_PRICE = "key_yearly_price"
        const val KEY_YEARLY_ORIGIN_PRICE = "key_yearly_origin_price"
        const val KEY_INAPP_PRICE = "key_inapp_price"
        const val KEY_INAPP_ORIGIN_PRICE = "key_inapp_origin_price"
        const val KEY_INAPP_ALREADYBUY = "key_inapp_alreadybuy"
        const val KEY_SUBS_ALREADYBUY = "key_subs_alreadybuy"
        // fivestar
        const val KEY_FIVESTAR_SHOW_TIMES = "key_fivestar_show_times"
        const val KEY_FIVESTAR_CLICKED = "key_fivestar_clicked"
        // backup
        const val KEY_LAST_BACKUP_TIME = "key_last_backup_time"
        const val KEY_LAST_BACKUP_CHECKED = "key_last_backup_checked"
        const val KEY_TRANS_SAVED = "key_trans_saved"
        const val KEY_TRANS_SAVE_COUNT = "key_trans_save_count"
        // theme
        const val KEY_THEME_ID = "key_theme_id"
        const val KEY_DARK_MODE = "key_dark_mode"
        // budget
        const val KEY_BUDGET_GUIDE_SHOWED = "key_budget_guide_showed"
        const val KEY_BUDGET_SAVE_COUNT = "key_budget_save_count"
        // ad
        const val KEY_AD_LASTTIME_SPLASH = "key_ad_lasttime_splash"
        const val KEY_AD_LASTTIME_SAVE = "key_ad_lasttime_save"
        const val KEY_AD_LASTTIME_REPORT = "key_ad_lasttime_report"
        const val KEY_AD_LASTTIME_REQUEST = "key_ad_lasttime_request"
        // lock
        const val KEY_LOCK_PASSWORD = "key_lock_password"
        const val KEY_LOCK_QUESTION_INDEX = "key_lock_question_index"
        const val KEY_LOCK_QUESTION_ANSWER = "key_lock_question_answer"
        const val KEY_LOCK_ON = "key_lock_on"
        // notification
        const val KEY_NATIVE_NOTIFICATION_TIME = "key_native_notification_time"
        const val KEY_NATIVE_NOTIFICATION_DAY_TIME = "key_native_notification_day_time"
        // 偏好
        const val KEY_QUICKSTART_SWITCH = "key_quickstart_switch"
        const val KEY_DALIY_SWITCH = "key_daliy_switch"
        const val KEY_HOME_GUIDE_SHOWED = "key_home_guide_showed"
        const val KEY_INPUT_GUIDE_SHOWED = "key_input_guide_showed"
        /**
         * These two keys lack the "key_" prefix that the rest use. The stored names are these
         * literal strings, so adding the prefix would point the properties at entries that do not
         * hold the existing values.
         */
        const val KEY_SUBS_ACTIVE_LIST = "subs_active_list"
        const val KEY_NOTI_SHOWED = "noti_showed"
    }
}
