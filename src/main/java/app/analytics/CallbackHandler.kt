/*
 * One object implements many unrelated callback interfaces, and moduleOrdinal picks the behaviour
 * where it matters: 15 against any other value in onSuccess, and 3 against any other value in the
 * media data-source setup. The companion holds static work that needs no instance: the ad-enabled
 * check and the daily reminder notification driven from AliveJobService, both of which read state
 * through App.instance. Several interface methods keep small rules of their own, such as the
 * five-minute guide timer, the profile-installer result logging and the copy of remote config into
 * preferences. The rest return fixed values or do nothing.
 */
package app.analytics

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.r0_2
import androidx.lifecycle.t0_2
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.a0_2
import androidx.preference.l_2
import androidx.profileinstaller.ProfileInstaller
import bitmap.BitmapCache
import channels.ChannelCompat
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.api.client.http.HttpExecuteInterceptor
import com.google.api.client.http.HttpRequest
import com.manager.money.App
import com.manager.money.R
import com.manager.money.activity.NotiReceiverActivity
import com.manager.money.alive.AliveJobService
import extras.ViewModelExtras
import holder.AppInstance
import java.io.FileDescriptor
import java.io.IOException
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.Calendar
import java.util.Date
import java.util.NoSuchElementException
import keys.HandlerKey
import kotlin.jvm.internal.d_2
import loggers.LoggerInstance
import media.BitmapDecodeCallbacks
import media.ByteBufferDataSource
import media.DataSourceInitializer
import notification.NotificationBuilder
import profile.InstallResultCallback
import app.analytics.RemoteConfigSetup
import src.ad.adapters.AdAdapter2
import src.ad.adapters.IAdLoadListener
import src.storage.CacheStore
import src.storage.PrefsStore
import app.ui.util.AdStats
import app.dialog.DateTimeUtils
import util.PendingIntentUtils
import util.ShowTimer

open class CallbackHandler(@JvmField val moduleOrdinal: Int) : BitmapDecodeCallbacks, DataSourceInitializer,
    HttpExecuteInterceptor, t0_2, l_2<Preference>, HandlerKey, MediaChunkIterator, OnSuccessListener<Void>,
    Continuation<Boolean, Any?>, IAdLoadListener, ShowTimer, InstallResultCallback {

    /**
     * Maps the code to its constant's name, or to an empty string for unknown codes. Only the
     * three failure codes are logged, at error level, and for those the diagnostics must be null
     * or a Throwable or the cast throws ClassCastException. Success and skip codes produce no log.
     */
    override fun onResult(resultCode: Int, diagnostics: Serializable?) {
        val result = when (resultCode) {
            ProfileInstaller.RESULT_INSTALL_SUCCESS -> "RESULT_INSTALL_SUCCESS"
            ProfileInstaller.RESULT_ALREADY_INSTALLED -> "RESULT_ALREADY_INSTALLED"
            ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION -> "RESULT_UNSUPPORTED_ART_VERSION"
            ProfileInstaller.RESULT_NOT_WRITABLE -> "RESULT_NOT_WRITABLE"
            ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            ProfileInstaller.RESULT_IO_EXCEPTION -> "RESULT_IO_EXCEPTION"
            ProfileInstaller.RESULT_PARSE_EXCEPTION -> "RESULT_PARSE_EXCEPTION"
            ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Check if the result code corresponds to an error
        if (resultCode == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND || resultCode == ProfileInstaller.RESULT_IO_EXCEPTION || resultCode == ProfileInstaller.RESULT_PARSE_EXCEPTION) {
            // Log an error message with the diagnostics information
            Log.e(TAG, result, diagnostics as Throwable?)
        }
    }

    companion object {
        private const val TAG = "ProfileInstaller"

        @JvmField
        var sharedInstance: CallbackHandler? = null
        @JvmField
        var reminderInstance: CallbackHandler? = null
        @JvmField
        var profileInstance: CallbackHandler? = null

        /**
         * Every slot gets the same answer, the global ad switch read from AppInstance.
         */
        @JvmStatic
        fun isEnabled(slot: String) : Boolean {
            return AppInstance.get().isAdEnabled()
        }

        /**
         * Posts the reminder only when all of these hold: the daily switch is on, isNotToday
         * reports true for the last-shown stamp, isNotToday reports false for the first install
         * time, both the install hour and the current hour fall in 19..20 (19:00 to 20:59), and
         * App.instance.enabled is true. Example: installed at 19:40 and checked at 20:10, it
         * posts; checked at 21:05, the hour is 21 and nothing happens.
         */
        @JvmStatic
        fun showDailyReminder(service: AliveJobService) {
            if (!App.instance.userPrefs.isDailySwitch) {
                return
            }
            val nativeNotificationNightTime = App.instance.userPrefs.nativeNotificationNightTime
            if (!DateTimeUtils.isNotToday(nativeNotificationNightTime)) {
                return
            }
            val calendar = Calendar.getInstance()
            val firstInstallTime = App.instance.userPrefs.firstInstallTime
            calendar.time = Date(firstInstallTime)
            val hour = calendar[Calendar.HOUR_OF_DAY]
            if (!DateTimeUtils.isNotToday(firstInstallTime) && hour in 19..20) {
                calendar.time = Date(System.currentTimeMillis())
                val hour2 = calendar[Calendar.HOUR_OF_DAY]
                if (hour2 in 19..20) {
                    if (App.instance.enabled) {
                        // The stamp is written before the notification is built, so a later call
                        // sees the new stamp at the isNotToday check, even if posting fails below.
                        App.instance.userPrefs.nativeNotificationNightTime =
                            System.currentTimeMillis()
                        val content = App.instance.resources
                            .getString(R.string.reminder_daily_notification_title)

                        val receiverIntent =
                            Intent(service, NotiReceiverActivity::class.java)
                        receiverIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        receiverIntent.putExtra("info", "noti_add_daliy")
                        receiverIntent.putExtra("type", -2)
                        receiverIntent.putExtra("source", -2)
                        // Uses request code 0 with FLAG_ONE_SHOT, passed through
                        // PendingIntentUtils.compatFlags. The type and source extras of -2 reach
                        // NotiReceiverActivity and mirror the "-2#-2" parameter logged after
                        // posting.
                        val pendingIntent = PendingIntent.getActivity(service, 0, receiverIntent,
                            PendingIntentUtils.compatFlags(PendingIntent.FLAG_ONE_SHOT))

                        val builder = NotificationBuilder(service, "daliy_reminder")
                        builder.notification.icon = R.drawable.ic_notification
                        builder.contentTitle = NotificationBuilder.limitLength(content)
                        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
                        builder.setStyle(null)
                        builder.contentIntent = pendingIntent
                        val notificationManager =
                            service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        // Notification channels exist only from API 26; on older versions the
                        // notification is posted without creating one.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val notificationChannel = ChannelCompat.create()
                            ChannelCompat.applySound(notificationChannel)
                            ChannelCompat.applyLights(notificationChannel)
                            ChannelCompat.applyVibration(notificationChannel)
                            notificationManager.createNotificationChannel(notificationChannel)
                        }
                        // The fixed id 301 means a new reminder replaces any earlier one still
                        // showing rather than stacking beside it.
                        notificationManager.notify(301, builder.build())
                        val checkCalendar = Calendar.getInstance()
                        checkCalendar.time = Date(System.currentTimeMillis())
                        val checkDay = checkCalendar[Calendar.HOUR_OF_DAY]
                        LoggerInstance.get().logEventWithParam("noti_daliy_show", "params", "-2#-2")
                    }
                }
            }
        }
    }

    @Suppress("deprecation")
    override fun getDataSpec(): DataSpec {
        throw NoSuchElementException()
    }

    override fun getChunkStartTimeUs(): Long {
        throw NoSuchElementException()
    }

    override fun getChunkEndTimeUs(): Long {
        throw NoSuchElementException()
    }

    override fun next(): Boolean {
        return false
    }

    override fun isEnded(): Boolean {
        return true
    }

    /**
     * Visible once at least 300000 ms (5 minutes) have passed since the stamp that hide() writes.
     * For example, if hidden at 10:00:00, this is false at 10:04:59 and true from 10:05:00.
     */
    override fun isVisible(): Boolean {
        val budgetGuideShowed = App.instance.userPrefs.budgetGuideShowed
        return System.currentTimeMillis() - budgetGuideShowed >= 5 * 60 * 1000
    }

    override fun hide() {
        App.instance.userPrefs.budgetGuideShowed = System.currentTimeMillis()
    }

    override fun reset() {}

    override fun onPrepared() {}

    /**
     * Every ad-load callback is ignored by this handler.
     */
    override fun onAdLoaded(ad: AdAdapter2) {}

    override fun onError(error: String) {}

    override fun onAdClicked(ad: AdAdapter2) {}

    override fun onRewarded(ad: AdAdapter2) {}

    override fun onAdClosed(ad: AdAdapter2) {}

    override fun onAdListLoaded(ads: MutableList<AdAdapter2>) {}

    /**
     * moduleOrdinal 15 only activates AcrMode's config. Any other value activates
     * RemoteConfigSetup's config and copies its flags into PrefsStore. In either case the !!
     * throws NullPointerException if that remoteConfig is still null.
     */
    override fun onSuccess(result: Void?) {
        when (moduleOrdinal) {
            15 -> {
                AcrMode.remoteConfig!!.activate()
            }
            else -> {
                RemoteConfigSetup.remoteConfig!!.activate()
                CacheStore.getInstance()
                val disableAll = RemoteConfigSetup.remoteConfig?.getBoolean("DisableProphetAll") ?: false
                PrefsStore.getInstance().preferences
                    .edit()
                    .putBoolean("ProphetAll_v1", disableAll)
                    .apply()
                val pullVersion = RemoteConfigSetup.remoteConfig?.getLong("ProphetPullVersion") ?: 0L
                CacheStore.getInstance()
                // The stored version must be compared before it is overwritten below; writing
                // first would make this test always false. Example: stored 3 and remote 4 resets
                // AdConfigTime_v1 to 0 and then stores 4, and a later call with 4 leaves it alone.
                // With nothing stored, the default -1 lets even version 0 trigger the reset.
                if (pullVersion > PrefsStore.getInstance().preferences.getLong("ProphetPull_v1", -1L)) {
                    CacheStore.getInstance()
                    // PrefsStore.putLong takes the value first and the key second.
                    PrefsStore.getInstance().putLong(0L, "AdConfigTime_v1")
                }
                CacheStore.getInstance()
                PrefsStore.getInstance().putLong(pullVersion, "ProphetPull_v1")
                CacheStore.getInstance()
                val pullTime = RemoteConfigSetup.remoteConfig?.getLong("ProphetPullTime") ?: 0L
                PrefsStore.getInstance().putLong(pullTime, "ProphetPullTime_v1")
            }
        }
    }

    /**
     * Reading task.result throws if the task failed. A successful false result becomes an
     * ApiException with status code 13, and true yields null.
     */
    @Throws(ApiException::class)
    override fun then(task: Task<Boolean>): Any? {
        if (!task.result) {
            throw ApiException(Status(13, "listener already unregistered"))
        }
        return null
    }

    override fun onBitmapDecoded(bitmap: Bitmap, pool: BitmapCache) {

    }

    /**
     * Gives the summary text for an EditTextPreference: its S value, or the not_set string when S
     * is null or empty. Any other Preference type fails the cast.
     */
    override fun d(preference: Preference): CharSequence? {
        val editTextPreference = preference as EditTextPreference
        return if (TextUtils.isEmpty(editTextPreference.S)) {
            editTextPreference.a_4.getString(a0_2.not_set)
        } else {
            editTextPreference.S
        }
    }

    /**
     * moduleOrdinal 3 expects data to be a ByteBuffer, read through ByteBufferDataSource; any
     * other value expects a ParcelFileDescriptor. Null or differently typed data fails the cast,
     * and initializeRetriever below applies the same split.
     */
    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor, data: Any?) {
        when (moduleOrdinal) {
            3 -> {
                val byteBuffer: ByteBuffer = data as ByteBuffer
                extractor.setDataSource(ByteBufferDataSource(byteBuffer))
            }
            else -> {
                val fileDescriptor: FileDescriptor = (data as ParcelFileDescriptor).fileDescriptor
                extractor.setDataSource(fileDescriptor)
            }
        }
    }

    override fun initializeRetriever(retriever: MediaMetadataRetriever, data: Any?) {
        when (moduleOrdinal) {
            3 -> {
                val byteBuffer: ByteBuffer = data as ByteBuffer
                retriever.setDataSource(ByteBufferDataSource(byteBuffer))
            }
            else -> {
                val fileDescriptor: FileDescriptor = (data as ParcelFileDescriptor).fileDescriptor
                retriever.setDataSource(fileDescriptor)
            }
        }
    }

    override fun intercept(request: HttpRequest) {}

    /**
     * ViewModel creation funnels into this one method: o turns the Kotlin class into a Java class
     * through AdStats.javaClassOf, q drops the extras, and m asks AdStats.create for the instance.
     */
    override fun m(modelClass: Class<*>): r0_2 {
        return AdStats.create(modelClass)
    }

    override fun o(modelClass: d_2, extras: ViewModelExtras): r0_2 {
        return q(AdStats.javaClassOf(modelClass), extras)
    }

    override fun q(modelClass: Class<*>, extras: ViewModelExtras): r0_2 {
        return m(modelClass)
    }
}
