/*
 * Bundles many unrelated callback and helper roles in one class. Each constructor fixes a numeric
 * tag and builds or stores a payload, and most methods cast payload to the type their role needs.
 * A method therefore works only on an instance made by the matching constructor; on any other
 * instance the cast throws. The roles include byte reading from an InputStream, content provider
 * queries, transcoder lookup, migration registration, response delivery through a HandlerExecutor,
 * purchase handling, reminder alarms and several Play services callbacks. A lazily created shared
 * instance wraps the application object.
 */
package app.platform

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.widget.TextView

import androidx.appcompat.app.s0
import androidx.fragment.app.c_2

import app.dialog.AdManager
import app.dialog.StringCallback

import app.report.ReloadRunnable

import auth.TaskCompletionCallback

import base.ByteReader
import base.PurchaseClient

import app.support.misc.ProxyFactory

import cache.MemoryCache

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.r_2
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.google.android.gms.ads.internal.client.zzbd
import com.google.android.gms.ads.internal.overlay.zzy
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.zabe
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.zaj
import com.google.android.gms.internal.ads.m2_2
import com.google.android.gms.internal.ads.zzbci
import com.google.android.gms.internal.ads.zzbzh
import com.google.android.gms.internal.ads.zzgfo
import com.google.android.gms.internal.ads.zzgfp
import com.google.android.gms.internal.auth_api.zzai
import com.google.android.gms.internal.auth_api.zzao
import com.google.android.gms.internal.auth_api.zzaw
import com.google.android.gms.internal.location.zzaz
import com.google.android.gms.internal.measurement.zzr
import com.google.android.gms.location.h
import com.google.android.gms.measurement.internal.zzew
import com.google.android.gms.measurement.internal.zzfz
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.common.base.Preconditions
import com.manager.money.App
import com.manager.money.alarm.AlarmReceiver
import com.manager.money.fragment.InputFragment

import compat.LegacyInsetsController

import core.AppLocator

import delivery.ResponseRunnable

import insets.InsetsCompat
import insets.InsetsControllerHolder
import insets.InsetsListener

import java.io.InputStream
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.Executor
import java.util.regex.Matcher

import loaders.BoundedCache
import loaders.FetcherFactory
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.UriModelLoader

import menus.MenuCallback
import menus.MenuContainer

import migrations.SchemaMigration

import network.HandlerExecutor
import network.NetworkRequest
import network.NetworkResponse
import network.ResponsePoster

import org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface

import providers.ContentQuery

import app.imageloader.TransItemListener

import startup.StartupSettings

import storage.ContextStore

import text.TextViewHelper

import transcode.IdentityTranscoder
import transcode.Transcoder
import transcode.TranscoderEntry

/**
 * Shared implementation of several callbacks; [tag] tells which role an instance plays
 * and [payload] holds the object that role works on.
 */
class MultiRoleDelegate(
    val tag: Int,
    var payload: Any?
) : ByteReader, MenuCallback, zaj, RemoteCall<Any, Any>, InsetsListener,
    StringCallback, zzgfp, ResponsePoster, zzr,
    ContentQuery, r_2, LoaderFactory, FetcherFactory, WebViewStartUpConfigBoundaryInterface {

    /**
     * Ignores flag and leaves payload null; getInstance uses this constructor and fills payload
     * afterwards.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(tag: Int, flag: Boolean) : this(tag, null)

    constructor(view: View) : this(
        23,
        null
    ) {
        // Tag 23. On API 30 and up the payload is an InsetsControllerHolder whose hostView is the
        // view; older releases get LegacyInsetsController, since WindowInsetsController only
        // exists from API 30.
        payload = if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerHolder(18, view).apply {
                hostView = view
            }
        } else {
            LegacyInsetsController(18, view)
        }
    }

    /**
     * Also tag 23, but wraps a controller the caller already has, so the holder is built with no
     * view.
     */
    constructor(controller: WindowInsetsController) : this(
        23,
        null
    ) {
        payload = InsetsControllerHolder(18, null).apply {
            insetsController = controller
        }
    }

    /**
     * Tag 21 keeps the context inside a ContextStore.
     */
    constructor(context: Context) : this(
        21,
        ContextStore(context, 2)
    )

    constructor(overlay: zzy) : this(
        13,
        overlay
    )

    constructor(app: App) : this(
        4,
        app
    )

    /**
     * Tag 17; checkNotNull fails fast if a null matcher arrives from Java code.
     */
    constructor(matcher: Matcher) : this(
        17,
        Preconditions.checkNotNull(
            matcher
        )
    )

    constructor(textView: TextView) : this(
        14,
        TextViewHelper(textView)
    ) {
    }

    /**
     * Tag 20. acquireUnstableContentProviderClient returns null when no provider serves imageUri,
     * so payload may be null; close and query both allow for that, and close is what releases the
     * client.
     */
    constructor(context: Context, imageUri: Uri) : this(
        20,
        context.contentResolver.acquireUnstableContentProviderClient(
            imageUri
        )
    )

    /**
     * Tag 18 wraps the handler in the HandlerExecutor that postResponse later executes deliveries
     * on.
     */
    constructor(handler: Handler) : this(
        18,
        HandlerExecutor(
            handler,
            0
        )
    )

    /**
     * The tag equals version, and version also picks the payload: 12 gives the transcoder list
     * used by get and getRegisteredResourceClasses, 24 a BoundedCache(500L), 26 a MemoryCache, and
     * any other value the migration table that addMigration fills. Passing 3, for example, gives
     * tag 3 and an empty migration table.
     */
    constructor(version: Int) : this(
        version,
        when (version) {
            12 -> ArrayList<TranscoderEntry>()
            24 -> BoundedCache(500L)
            26 -> MemoryCache()
            else -> LinkedHashMap<Int, TreeMap<Int, SchemaMigration>>()
        }
    ) {
    }

    /**
     * Rebuilds PendingIntents with the same request codes, 101 and 102, and the same AlarmReceiver
     * component as scheduleDailyAlarms. PendingIntent matching ignores extras, so these equal the
     * scheduled ones and both alarms are cancelled even though no type extra is set here. payload
     * must be a Context.
     */
    fun cancelAlarms() {
        val alarmManager =
            (payload as Context).getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Cancel daily 8 PM alarm
        val dailyIntent = Intent(
            payload as Context,
            AlarmReceiver::class.java
        )
        val dailyPendingIntent = PendingIntent.getBroadcast(
            payload as Context,
            101,
            dailyIntent,
            AdManager.pendingIntentFlags(0)
        )
        alarmManager.cancel(dailyPendingIntent)

        // Cancel 10 AM alarm
        val morningIntent = Intent(
            payload as Context,
            AlarmReceiver::class.java
        )
        val morningPendingIntent = PendingIntent.getBroadcast(
            payload as Context,
            102,
            morningIntent,
            AdManager.pendingIntentFlags(0)
        )
        alarmManager.cancel(morningPendingIntent)
    }

    /**
     * When the overflow menu is showing, the panel is closed. Otherwise onMenuOpened runs only if
     * onPreparePanel returns true, so a false from prepare leaves the menu closed.
     */
    override fun onMenuModeChange(menu: MenuContainer) {
        val actionBar = (payload as s0)
        val overflowMenuShowing = actionBar.a.isOverflowMenuShowing
        val callback = actionBar.b
        if (overflowMenuShowing) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    @Throws(RemoteException::class)
    override fun accept(t: Any, u: Any) {
        // Every tag except 6 takes the zzaw path and reads its options from a zzao payload; tag 6
        // passes payload as a list to zzaz. In both paths the TaskCompletionSource is handed to
        // the call inside a wrapper.
        if (tag != 6) {
            val client: BaseGmsClient<*> = (t as zzaw)
            val taskCompletionSource = u as TaskCompletionSource<*>
            (client.getService() as zzai).zzc(
                TaskCompletionCallback(taskCompletionSource),
                ((payload as zzao).apiOptions).zzh()
            )

            return
        }

        val client = (t as zzaz)
        val taskCompletionSource = u as TaskCompletionSource<*>
        @Suppress("UNCHECKED_CAST")
        client.zzy(payload as List<Nothing>, h(taskCompletionSource))
    }

    /**
     * Adds a new migration.
     */
    fun addMigration(migration: SchemaMigration) {
        // Migrations are grouped by startVersion and then keyed by endVersion in a TreeMap, so end
        // versions stay sorted; adding 1→3 and then 1→2 leaves key 1 holding 2 and then 3.
        val innerTable = (payload as LinkedHashMap<Int, TreeMap<Int, SchemaMigration>>).getOrPut(
            migration.startVersion
        ) { TreeMap() }
        if (innerTable.contains(migration.endVersion)) {
            (innerTable[migration.endVersion].toString())
            migration.toString()
        }
        // A later migration with the same start and end versions replaces the earlier one.
        innerTable[migration.endVersion] = migration
    }

    /**
     * Returns how many bytes were really passed over; a negative count skips nothing and returns
     * 0.
     */
    override fun skip(count: Long): Long {
        if (count < 0) {
            return 0
        }
        var toSkip = count
        while (toSkip > 0) {
            val skipped = (payload as InputStream).skip(toSkip)
            if (skipped > 0) {
                toSkip -= skipped
                continue
            }
            // Skipped nothing
            if ((payload as InputStream).read() == -1) {
                // EOF
                break
            }
            // When skip returns 0 and the stream is not at its end, read consumed one byte, so one
            // is counted off. Example: for count 10, skip returns 4, then 0, read returns a byte,
            // and skip returns 5. toSkip goes 10, 6, 5, 0, and 10 is returned. Had read hit EOF at
            // toSkip 6, the result would be 4.
            toSkip--
        }
        return count - toSkip
    }

    /**
     * Releases the provider client taken by the content-provider constructor; a null payload makes
     * this a no-op.
     */
    override fun close() {
        (payload as ContentProviderClient?)?.release()
    }

    /**
     * Big-endian: the first byte read becomes the high byte, so bytes 0x12 and then 0x34 give
     * 0x1234. End of stream surfaces as getUInt8's exception.
     */
    override fun getUInt16(): Int {
        return (getUInt8().toInt() shl 8) or getUInt8().toInt()
    }

    /**
     * A non-zero result.a, or a null or empty list, ends the callback without touching
     * preferences.
     */
    override fun e(result: com.android.billingclient.api.i_2, list: List<*>?) {
        if (result.a != 0) {
            return
        }
        if (list == null || list.size <= 0) {
            return
        }

        for (purchase in list as List<Purchase>) {
            Log.e(
                "BillingManager",
                "InApp queryPurchasesAsync ${purchase.a}\n${purchase.b()}"
            )
            val purchaseClient = payload as PurchaseClient

            // Acknowledge a purchased item that has not been acknowledged yet
            if (purchase.b() == 1 && !purchase.d()) {
                // A missing token throws IllegalArgumentException out of the callback, before any
                // preference change for this purchase.
                val token = purchase.c()
                    ?: throw IllegalArgumentException("Purchase token must be set")
                val params = TransItemListener(0.toByte(), 4)
                params.purchaseToken = token
                val connection = purchaseClient.billingConnection as m2_2
                (connection.b as com.android.billingclient.api.d_2).d(params, connection.d as ProxyFactory)
            }

            // Update prefs
            if (purchase.b() == 1) {
                // The flag and m2_2.d() change only when the stored state differs, so a repeated
                // callback does no extra work. The return ends the loop at the first purchase
                // whose b() is 1, so purchases after it are not logged or acknowledged.
                if (!App.instance.preferences.isPurchased()) {
                    App.instance.preferences.setPurchased(true)
                    m2_2.d()
                }
                return
            }
            // Reached only for a purchase whose b() is not 1. It clears the flag, but a later
            // purchase in the list whose b() is 1 sets it again.
            if (App.instance.preferences.isPurchased()) {
                App.instance.preferences.setPurchased(false)
                m2_2.d()
            }
        }
    }

    /**
     * Keeps reading until length bytes are in buffer or the stream ends, since one
     * InputStream.read may return fewer bytes than asked. Example: length 8, with the stream
     * giving 5 bytes and then EOF, returns 5. A length of 0 returns 0 without reading.
     */
    override fun read(length: Int, buffer: ByteArray?): Int {
        var totalRead = 0
        var read = 0
        while (totalRead < length
            && run { read = (payload as InputStream).read(buffer, totalRead, length - totalRead); read } != -1) {
            totalRead += read
        }
        // EOF throws only when not a single byte was read; a partial read returns its count.
        if (totalRead == 0 && read == -1) {
            throw DefaultImageHeaderParser.Reader.EndOfFileException()
        }
        return totalRead
    }

    /**
     * Stores the insets only when the layout fits system windows, and null otherwise.
     * requestLayout runs only when that stored value changes, so repeated equal insets cause no
     * extra layout pass. The method returns the result of consumeInsets, not the incoming insets.
     */
    override fun onApplyInsets(view: View, insets: InsetsCompat): InsetsCompat {
        val layout = (payload as CollapsingToolbarLayout)
        val value: InsetsCompat? =
            if (layout.fitsSystemWindows) insets else null
        if (!Objects.equals(layout.A, value)) {
            layout.A = value
            layout.requestLayout()
        }
        return insets.impl.consumeInsets()
    }

    /**
     * Both startup methods read their answer from a StartupSettings payload.
     */
    override fun getBackgroundExecutor(): Executor {
        return (payload as StartupSettings).backgroundExecutor as Executor
    }

    /**
     * Always returns false, so this role handles no item selection.
     */
    override fun onMenuItemSelected(menu: MenuContainer, item: MenuItem): Boolean {
        return false
    }

    override fun query(
        uri: Uri,
        projection: Array<String?>?,
        selectionArgs: Array<String>?
    ): Cursor? {
        // A null payload, as when no provider was found, returns null without querying. A
        // RemoteException also yields null, so the caller gets null in both cases.
        payload?.run {
            return try {
                (payload as ContentProviderClient).query(
                    uri,
                    projection,
                    "query = ?",
                    selectionArgs,
                    null,
                    null
                )
            } catch (ignored: RemoteException) {
                null
            }
        }
        return null
    }

    override fun isConnected(): Boolean {
        return (payload as zabe).isConnected()
    }

    /**
     * For this role payload is a ContentResolver or null.
     */
    override fun createFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(
                payload as ContentResolver?, uri, 0)
    }

    /**
     * Returns the next byte as 0 to 255. Instead of read's -1 for end of stream, it throws
     * EndOfFileException.
     */
    override fun getUInt8(): Short {
        val firstByte = (payload as InputStream?)!!.read()
        if (firstByte == -1) {
            throw DefaultImageHeaderParser.Reader.EndOfFileException()
        }
        return firstByte.toShort()
    }

    /**
     * Passes this same instance to the loader, so the loader shares this payload.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return UriModelLoader(this)
    }

    /**
     * Initialize with application context
     */
    fun initialize(context: Context) {
        // A payload already set is kept, so the argument is used only when payload is null.
        if ((payload as Context?) == null) {
            payload = context
        }
        // Any exception from reading the preference or changing alarms is swallowed. This block
        // never throws, and alarms stay as they were at the point of failure.
        try {
            // Check if alarms should be active based on preferences
            val shouldShowReminders =
                App.instance.preferences.isReminderEnabled()
            if (shouldShowReminders) {
                scheduleDailyAlarms()
            } else {
                cancelAlarms()
            }
        } catch (ignored: Exception) {
        }
    }

    @Synchronized
    operator fun <T, R> get(dataClass: Class<T>?, resourceClass: Class<R>?): Transcoder<T, R> {
        // When resourceClass is assignable from dataClass, no conversion is needed and the shared
        // IdentityTranscoder is returned; dataClass String with resourceClass CharSequence is one
        // such case. Otherwise the first entry, in registration order, whose from and to classes
        // fit wins. A null resourceClass throws through !!.
        return if (resourceClass!!.isAssignableFrom(dataClass)) {
            IdentityTranscoder.instance as Transcoder<T, R>
        } else {
            for (entry in (payload as ArrayList<TranscoderEntry>)) {
                if (entry.fromClass.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(entry.toClass)
                ) {
                    return (entry.transcoder as Transcoder<T, R>)
                }
            }
            // Reached only when no registered entry fits the pair.
            throw java.lang.IllegalArgumentException(
                "No transcoder registered to transcode from $dataClass to $resourceClass"
            )
        }
    }

    override fun onResult(result: String?) {
        var iresult: Int = 0

        try {
            // A null or non-numeric result falls back to 0: "3" gives 3, "abc" gives 0.
            iresult = result!!.toInt()
        } catch (e: Exception) {}

        // The fragment receives the value in this order: stored on trans if present, then the view
        // refreshed, then the listener notified.
        val fragment = payload as InputFragment
        fragment.trans?.setLoop(iresult)
        fragment.updateLoopView()
        fragment.loopListener?.onLoopChanged(iresult)
    }

    @Synchronized
    fun <T, R> getRegisteredResourceClasses(
        dataClass: Class<*>,
        resourceClass: Class<R>
    ): ArrayList<Class<T>> {
        val result = ArrayList<Class<T>>()

        // When no conversion is needed, the only answer is resourceClass itself. Otherwise each
        // fitting entry's toClass is added once, in registration order.
        if (resourceClass.isAssignableFrom(dataClass)) {
            result.add(resourceClass as Class<T>)
            return result
        }

        for (entry in (payload as ArrayList<TranscoderEntry>)) {
            if (entry.fromClass.isAssignableFrom(dataClass)
                && resourceClass.isAssignableFrom(entry.toClass)
                && !result.contains(entry.toClass as Class<T>)
            ) {
                result.add(entry.toClass as Class<T>)
            }
        }
        return result
    }

    /**
     * Posts a response for the given request on the delivery executor.
     *
     * @param request  The delivered request
     * @param response The response to deliver
     * @param _runnable  Optional runnable passed along with the response
     */
    fun postResponse(request: NetworkRequest<*>, response: NetworkResponse<*>?, _runnable: ReloadRunnable?) {
        // Both marks are set on the calling thread before the ResponseRunnable is queued on the
        // HandlerExecutor payload.
        request.markDelivered()
        request.addMarker("post-response")
        (payload as HandlerExecutor).execute(ResponseRunnable(request, response, _runnable, 2))
    }

    /**
     * Schedules two one-shot RTC_WAKEUP alarms for the next 20:00 and 10:00 local time. Both
     * alarms are cancelled first, and FLAG_UPDATE_CURRENT makes a matching PendingIntent carry the
     * new type extra. AlarmManager.set fires once, so neither alarm repeats by itself.
     */
    fun scheduleDailyAlarms() {
        // Cancel existing alarms first
        cancelAlarms()

        val alarmManager =
            (payload as Context).getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Daily reminder at 8 PM
        val dailyIntent = Intent(
            payload as Context,
            AlarmReceiver::class.java
        ).apply {
            putExtra("type", 101)
        }
        val dailyPendingIntent = PendingIntent.getBroadcast(
            payload as Context,
            101,
            dailyIntent,
            AdManager.pendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT)
        )

        // Seconds are zeroed, but milliseconds keep the current clock value.
        val dailyCalendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, 20) // 8 PM
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        var dailyTriggerTime = dailyCalendar.timeInMillis
        // A time that has already passed today moves a day ahead: a call at 21:15 sets the 20:00
        // alarm for the next day.
        if (dailyTriggerTime <= System.currentTimeMillis()) {
            dailyTriggerTime += AlarmManager.INTERVAL_DAY
        }

        dailyCalendar.get(Calendar.DAY_OF_WEEK)
        dailyCalendar.get(Calendar.DAY_OF_MONTH)
        dailyCalendar.get(Calendar.MONTH)
        dailyCalendar.get(Calendar.HOUR_OF_DAY)
        dailyCalendar.get(Calendar.MINUTE)

        // Daily reminder at 10 AM
        val morningIntent = Intent(
            payload as Context,
            AlarmReceiver::class.java
        ).apply {
            putExtra("type", 102)
        }
        val morningPendingIntent = PendingIntent.getBroadcast(
            payload as Context,
            102,
            morningIntent,
            AdManager.pendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT)
        )

        val morningCalendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, 10) // 10 AM
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        var morningTriggerTime = morningCalendar.timeInMillis
        // A call at 09:00 keeps the 10:00 trigger today; a call at 10:30 moves it to tomorrow.
        if (morningTriggerTime <= System.currentTimeMillis()) {
            morningTriggerTime += AlarmManager.INTERVAL_DAY
        }

        morningCalendar.get(Calendar.DAY_OF_WEEK)
        morningCalendar.get(Calendar.DAY_OF_MONTH)
        morningCalendar.get(Calendar.MONTH)
        morningCalendar.get(Calendar.HOUR_OF_DAY)
        morningCalendar.get(Calendar.MINUTE)

        // Set daily 8 PM alarm
        alarmManager.set(
            AlarmManager.RTC_WAKEUP,
            dailyTriggerTime,
            dailyPendingIntent
        )

        // Set daily 10 AM alarm
        alarmManager.set(
            AlarmManager.RTC_WAKEUP,
            morningTriggerTime,
            morningPendingIntent
        )
    }

    override fun shouldRunUiThreadStartUpTasks(): Boolean {
        return (payload as StartupSettings).runUiThreadStartUpTasks
    }

    override fun zza(event: zzgfo) {
        // payload is the overlay this listener updates and reports for.
        val overlay = (payload as zzy)
        // Text from zzb() replaces overlay.a only when it is non-empty and the zzbci.zzmn flag
        // reads false.
        if (!TextUtils.isEmpty(event.zzb()) && !(zzbd.zzc()
                .zzd(zzbci.zzmn) as Boolean)
        ) {
            overlay.a = event.zzb()
        }

        // Each listed code queues one c_2 task on zzbzh.zzf under an event name, and codes 8160 to
        // 8162 add the code as the error value. Code 8157 instead clears overlay.a, overlay.b and
        // overlay.e, and any other code does nothing.
        when (event.zza()) {
            8152 -> {
                zzbzh.zzf.execute(
                    c_2(
                        25, overlay, "onLMDOverlayOpened", HashMap<String, String>(), false
                    )
                )
            }

            8153 -> {
                zzbzh.zzf.execute(
                    c_2(
                        25, overlay, "onLMDOverlayClicked", HashMap<String, String>(), false
                    )
                )
            }

            8155 -> {
                zzbzh.zzf.execute(
                    c_2(
                        25, overlay, "onLMDOverlayClose", HashMap<String, String>(), false
                    )
                )
            }

            8160, 8161, 8162 -> {
                val status = event.zza()
                zzbzh.zzf.execute(
                    c_2(
                        25,
                        overlay,
                        "onLMDOverlayFailedToOpen", HashMap<String, String>().apply {
                        put("error", status.toString())
                    }, false
                    )
                )
            }

            8157 -> {
                overlay.a = null
                overlay.b = null
                overlay.e = false
            }

            else -> {}
        }
    }

    // Picks the logger for the given level and forwards the message with up to three arguments
    override fun zza(level: Int, message: String?, args: List<*>, primary: Boolean, secondary: Boolean) {
        val measurement = payload as zzfz
        // The level is shifted down by one. Level 1 uses zzc and level 4 uses zzj. Levels 2 and 5
        // choose among three loggers by primary and secondary. Every other level falls to zzi;
        // level 3, for example, becomes 2, which has no branch.
        val log: zzew = when (level - 1) {
            0 -> measurement.a.zzaz().zzc()
            1 -> if (primary) {
                measurement.a.zzaz().zzh()
            } else if (!secondary) {
                measurement.a.zzaz().zze()
            } else {
                measurement.a.zzaz().zzd()
            }
            3 -> measurement.a.zzaz().zzj()
            4 -> if (primary) {
                measurement.a.zzaz().zzm()
            } else if (!secondary) {
                measurement.a.zzaz().zzl()
            } else {
                measurement.a.zzaz().zzk()
            }
            else -> measurement.a.zzaz().zzi()
        }
        // Only one to three arguments are forwarded; zero, or more than three, log the message
        // alone.
        when (args.size) {
            1 -> log.zzb(message, args[0])
            2 -> log.zzc(message, args[0], args[1])
            3 -> log.zzd(message, args[0], args[1], args[2])
            else -> log.zza(message)
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: MultiRoleDelegate? = null

        @JvmStatic
        fun getInstance(): MultiRoleDelegate {
            // Double-checked locking: the volatile field is read once without the lock and again
            // inside it, so two threads cannot both create an instance. payload is set inside also
            // before instance is published, so no caller sees the shared instance without the
            // application.
            return instance ?: synchronized(MultiRoleDelegate::class.java) {
                instance ?: MultiRoleDelegate(0, false).also {
                    it.payload = AppLocator.getApp()
                    instance = it
                }
            }
        }
    }
}
