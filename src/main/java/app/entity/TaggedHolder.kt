/*
 * Carries an int tag and an untyped payload, and implements many unrelated callback, query,
 * segment-index and loader interfaces. Most methods cast the payload to the one type they expect
 * and delegate to it or read from it. The tag chooses a branch only in accept, the Glide loader
 * build method and the initial payload at construction. Whoever creates a holder must pair the
 * payload with the interface it will be called through, because a mismatch fails only when a
 * method runs. A lazily created shared instance holds a MoneyRepositoryImpl.
 */
package app.entity

import adstatus.DefaultAdapterStatus
import android.app.PendingIntent
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.FileProvider
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import app.report.DispatchTask
import androidx.viewpager2.widget.ViewPager2
import appdialog.InputListener
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.internal.client.zzex
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.zaaa
import com.google.android.gms.common.api.internal.zabz
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.auth_api.zzai
import com.google.android.gms.internal.auth_api.zzao
import com.google.android.gms.internal.auth_api.zzaw
import com.google.android.gms.internal.consent_sdk.zzdr
import com.google.android.gms.internal.location.zzaz
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.measurement.internal.zzik
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.manager.money.App
import com.manager.money.R
import com.manager.money.base.BaseActivity
import com.manager.money.fragment.InputFragment
import com.manager.money.model.MoneyRepositoryImpl
import com.smaato.sdk.core.errorreport.ErrorReporter
import com.smaato.sdk.core.log.LogDomain
import com.smaato.sdk.core.network.Call
import com.smaato.sdk.core.network.Callback
import com.smaato.sdk.core.network.Response
import com.google.android.exoplayer2.source.dash.DashSegmentIndex
import com.google.android.exoplayer2.source.dash.manifest.RangedUri
import com.google.ads.mediation.pangle.renderer.PangleAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import app.dialog.DialogConsumer as DialogCallback
import com.afollestad.materialdialogs.MaterialDialog as ManagedDialog
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.UriLoader
import dialog.AlertBuilder
import pageraccess.PagerAccessibilityHelper
import providing.ValueHolder
import providing.ValueWrapper
import reporting.EventReporter
import signin.SignInIntentCallback
import java.io.File
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.UUID
import java.util.concurrent.locks.Lock

/**
 * Shared callback implementation; which behaviour applies depends on [tag] and the type of [payload].
 */
class TaggedHolder : DialogCallback, AccessibilityViewCommand, ActivityResultCallback<Any?>, zabz, RemoteCall<Any?, TaskCompletionSource<Any?>>,
        com.google.android.material.button.a_2, DashSegmentIndex, InputListener, InitializationStatus,
        SupportSQLiteQuery, Option.CacheKeyUpdater<Any?>, PAGAppOpenAdInteractionListener, zzdr, EventReporter, Callback,
        ModelLoaderFactory<Any, AssetFileDescriptor>, AssetUriLoader.AssetFetcherFactory<AssetFileDescriptor>, UriLoader.LocalUriFetcherFactory<AssetFileDescriptor> {
    /**
     * Fixed at construction. It changes behaviour only in accept, build(factories) and
     * initialPayload, and every other method ignores it.
     */
    @JvmField
    val tag: Int
    /**
     * Mutable and untyped. Each method casts it to the type it needs, so a wrong pairing throws
     * ClassCastException at call time rather than at construction.
     */
    @JvmField
    var payload: Any? = null

    /**
     * The payload comes from initialPayload. Tag 1 gets the 4-byte ByteBuffer that update relies
     * on, tag 4 gets an empty HashSet, and any other tag gets null.
     */
    constructor(i: Int) {
        this.tag = i
        this.payload = initialPayload(i)
    }

    constructor(i: Int, obj: Any?) {
        this.tag = i
        this.payload = obj
    }

    /**
     * The zzao argument is ignored and the tag is fixed at 16, which is not 7, so accept takes the
     * sign-in branch with the request as payload.
     */
    constructor(tag: zzao, data: GetSignInIntentRequest) : this(16, data)

    override fun accept2(dialog: ManagedDialog) {
        val checked = (this.payload as BooleanArray)[0]
    }

    @Throws(RemoteException::class)
    override fun accept(obj: Any?, obj2: TaskCompletionSource<Any?>) {
        // Tag 7 expects a zzaz client and a PendingIntent payload, and completes the task with
        // null right after zzt. Every other tag expects a zzaw client whose service is a zzai, and
        // completion is left to SignInIntentCallback. checkNotNull throws if the request payload
        // is null.
        val i = this.tag
        if (i != 7) {
            val client = obj as zzaw
            (client.getService() as zzai).zzc(SignInIntentCallback(obj2), Preconditions.checkNotNull(this.payload as GetSignInIntentRequest?))
        } else {
            (obj as zzaz).zzt(this.payload as PendingIntent?)
            obj2.setResult(null)
        }
    }

    override fun onActivityResult(activityResult: Any?) {
        // The response code and the intent extras go to externalOfferReceiver, if one is set,
        // before the activity is finished. Both branches finish it, and only the mismatch case is
        // logged first. For example, result code -1 with response code 0 finishes silently, while
        // result code 0 logs and then finishes.
        val activityResult2 = activityResult as ActivityResult
        val proxyBillingActivityV3: ProxyBillingActivityV2 = this.payload as ProxyBillingActivityV2
        val data = activityResult2.data
        val billingResult = zze.zzf(data, "ProxyBillingActivityV2")
        val i = billingResult.responseCode
        proxyBillingActivityV3.externalOfferReceiver?.send(i, data?.extras)
        if (activityResult2.resultCode == -1 && i == 0) {
            proxyBillingActivityV3.finish()
        } else {
            zze.zzl("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + activityResult2.resultCode + " and billing's responseCode: " + i)
            proxyBillingActivityV3.finish()
        }
    }

    /**
     * Nothing is added to the digest when obj is null. Otherwise the digest takes bArr, then the
     * four big-endian bytes of the int, so 1 contributes 00 00 00 01. The buffer is shared by
     * every call on this holder, hence the lock. The position reset makes putInt write at index 0
     * each time; without it, a second call would overflow the 4-byte buffer.
     */
    override fun update(bArr: ByteArray, obj: Any, obj2: MessageDigest) {
        val num = obj as Int?
        if (num != null) {
            obj2.update(bArr)
            synchronized(this.payload as ByteBuffer) {
                val byteBuffer = this.payload as ByteBuffer
                (byteBuffer as Buffer).position(0)
                obj2.update(byteBuffer.putInt(num).array())
            }
        }
    }

    /**
     * bindTo, sql and argCount all forward to the wrapped RoomSQLiteQuery, so this holder can
     * stand in wherever a SupportSQLiteQuery is accepted.
     */
    override fun bindTo(program: SupportSQLiteProgram) {
        (this.payload as RoomSQLiteQuery).bindTo(program)
    }

    /**
     * Returns null without calling the delegate when context or attributeSet is null. Otherwise
     * the delegate's view is returned even if restyling throws, because exceptions are swallowed.
     */
    fun createStyledView(view: View?, str: String?, context: Context?, attributeSet: AttributeSet?): View? {
        if (context != null && attributeSet != null) {
            val basePreferenceFragmentCompat = this.payload as BaseActivity
            val version = basePreferenceFragmentCompat.getDelegate().createView(view, str, context, attributeSet)
            try {
                // A bold face becomes regularTypeface with BOLD style, an italic face becomes
                // boldTypeface with NORMAL style, and anything else becomes regularTypeface with
                // NORMAL style. Views whose typeface is null are left untouched.
                if (version is TextView && version.typeface != null) {
                    if (version.typeface.isBold) {
                        version.setTypeface(basePreferenceFragmentCompat.regularTypeface, Typeface.BOLD)
                    } else if (version.typeface.isItalic) {
                        version.setTypeface(basePreferenceFragmentCompat.boldTypeface, Typeface.NORMAL)
                    } else {
                        version.setTypeface(basePreferenceFragmentCompat.regularTypeface, Typeface.NORMAL)
                    }
                }
                if (version is EditText && version.typeface != null) {
                    if (version.typeface.isBold) {
                        version.setTypeface(basePreferenceFragmentCompat.regularTypeface, Typeface.BOLD)
                    } else if (version.typeface.isItalic) {
                        version.setTypeface(basePreferenceFragmentCompat.boldTypeface, Typeface.NORMAL)
                    } else {
                        version.setTypeface(basePreferenceFragmentCompat.regularTypeface, Typeface.NORMAL)
                    }
                }
            } catch (ignored: Exception) {
            }
            return version
        }
        return null
    }

    /**
     * The output file sits in the app cache and is named by a random UUID plus the current
     * milliseconds, so repeated captures get distinct files. The FileProvider authority is the
     * package name plus ".fileprovider", which has to match a provider declared in the manifest.
     */
    fun launchImageCapture() {
        val inputFragmentV2 = this.payload as InputFragment
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        val file = File(App.instance.cacheDir, UUID.randomUUID().toString() + System.currentTimeMillis())
        val uriForFile = FileProvider.getUriForFile(App.instance, App.instance.packageName + ".fileprovider", file)
        intent.addFlags(1)
        intent.putExtra("output", uriForFile)
        try {
            // The camera result comes back to the fragment under request code 160. If launching
            // throws, an alert is shown, but only while the fragment is attached to an activity.
            inputFragmentV2.startActivityForResult(intent, 160)
        } catch (e: Exception) {
            if (inputFragmentV2.activity != null) {
                val builder = AlertBuilder(inputFragmentV2.activity)
                builder.setTitle(null as String?, R.string.app_name)
                builder.setMessage(null as String?, R.string.msg_intent_failed)
                builder.setPositiveButton(android.R.string.ok, null, true, null)
                builder.dialog.buildAndShow()
            }
        }
        // Assigned after the try block either way, so imageUri is set even when no camera activity
        // could be launched.
        inputFragmentV2.imageUri = uriForFile
    }

    override fun getAdapterStatusMap(): Map<String, AdapterStatus> {
        val hashMap = HashMap<String, AdapterStatus>()
        // Throws NullPointerException when the payload is null; the payload is not otherwise used.
        // The returned map always holds exactly one entry.
        Objects.requireNonNull(this.payload as zzex?)
        hashMap["com.google.android.gms.ads.MobileAds"] = DefaultAdapterStatus()
        return hashMap
    }

    /**
     * The segment-index methods describe a single segment. The count is 1, the segment number is
     * 0, it starts at time 0, the duration is the second argument as passed, and the URL is the
     * payload.
     */
    override fun getAvailableSegmentCount(j: Long, j2: Long): Long {
        return 1
    }

    override fun getDurationUs(j: Long, j2: Long): Long {
        return j2
    }

    override fun getFirstAvailableSegmentNum(j: Long, j2: Long): Long {
        return 0
    }

    override fun getFirstSegmentNum(): Long {
        return 0
    }

    /**
     * Height and paddings are read directly from the button payload, so they reflect its last
     * measure and layout.
     */
    override fun getHeight(): Int {
        return (this.payload as ExtendedFloatingActionButton).getMeasuredHeight()
    }

    override fun getLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(-2, -2)
    }

    override fun getNextSegmentAvailableTimeUs(j: Long, j2: Long): Long {
        return -9223372036854775807L
    }

    override fun getPaddingEnd(): Int {
        return (this.payload as ExtendedFloatingActionButton).paddingEnd
    }

    override fun getPaddingStart(): Int {
        return (this.payload as ExtendedFloatingActionButton).paddingStart
    }

    override fun getSegmentCount(j: Long): Long {
        return 1
    }

    override fun getSegmentNum(j: Long, j2: Long): Long {
        return 0
    }

    override fun getSegmentUrl(j: Long): RangedUri? {
        return this.payload as RangedUri?
    }

    override fun getTimeUs(j: Long): Long {
        return 0
    }

    /**
     * Worked example: paddings 16 and 24 with a measured width of 100 give 16 + 24 + 100 - 2*16 =
     * 108.
     */
    override fun getWidth(): Int {
        val fab = this.payload as ExtendedFloatingActionButton
        // Material keeps the collapsed padding to itself; unset, it is the smaller of the two paddings.
        return fab.paddingStart + fab.paddingEnd + fab.getMeasuredWidth() - (Math.min(fab.paddingStart, fab.paddingEnd) * 2)
    }

    /**
     * The class in the payload must be a service declared for this context. A missing component, a
     * null PackageManager or absent metadata all yield an empty list, never null.
     */
    fun readComponentRegistrars(context: Context): List<String> {
        var clazz = this.payload as Class<*>
        var bundle: Bundle? = null
        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                val serviceInfo = packageManager.getServiceInfo(ComponentName(context, clazz), PackageManager.GET_META_DATA)
                bundle = if (serviceInfo == null) {
                    clazz.toString()
                    null
                } else {
                    serviceInfo.metaData
                }
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        if (bundle == null) {
            return Collections.emptyList()
        }
        val arrayList = ArrayList<String>()
        // A key is kept only when its value equals the registrar marker and the key starts with
        // the prefix. substring(31) strips that 31-character prefix, so
        // "com.google.firebase.components:a.B" yields "a.B". The order follows the bundle's key
        // set.
        for (str in bundle.keySet()) {
            if ("com.google.firebase.components.ComponentRegistrar" == bundle.get(str)
                    && str.startsWith("com.google.firebase.components:")) {
                arrayList.add(str.substring(31))
            }
        }
        return arrayList
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // The next index comes from the view passed in, but the helper's pager is the one
        // scrolled, and only while user input is enabled on it. True is returned either way.
        val nextItem = (view as ViewPager2).getCurrentItem() + 1
        val viewPager = (this.payload as PagerAccessibilityHelper).viewPager as ViewPager2
        if (viewPager.isUserInputEnabled) {
            viewPager.setCurrentItem(nextItem, true)
        }
        return true
    }

    override fun isExplicit(): Boolean {
        return true
    }

    /**
     * Builds a fetcher for content URIs through the ContentResolver payload. buildFetcher below
     * ignores the payload and reads the asset path from the AssetManager it is given.
     */
    override fun build(uri: Uri): DataFetcher<AssetFileDescriptor> {
        val m = AssetFileDescriptorLocalUriFetcher(this.payload as ContentResolver, uri)
        return m
    }

    override fun buildFetcher(sourceModel: AssetManager, data: String): DataFetcher<AssetFileDescriptor> {
        val d = FileDescriptorAssetPathFetcher(sourceModel, data)
        return d
    }

    /**
     * Tag 24 returns an AssetUriLoader over the AssetManager payload, with this holder as its
     * fetcher factory. Tag 25 returns a ResourceLoader over the Resources payload, delegating to
     * the registry's Uri-to-AssetFileDescriptor loader. Any other tag returns a UriLoader whose
     * fetchers come from build(uri), so it needs a ContentResolver payload.
     */
    @Suppress("UNCHECKED_CAST")
    override fun build(factories: MultiModelLoaderFactory): ModelLoader<Any, AssetFileDescriptor> {
        val d: ModelLoader<*, AssetFileDescriptor>
        val i = this.tag
        if (i == 24) {
            val assetManager = this.payload as AssetManager
            val b = AssetUriLoader(assetManager, this)
            d = b
        } else {
            if (i != 25) {
                val d0 = UriLoader(this)
                return d0 as ModelLoader<Any, AssetFileDescriptor>
            }
            val uriFileLoader = factories.build(Uri::class.java, AssetFileDescriptor::class.java)
            val b2 = ResourceLoader(this.payload as Resources, uriFileLoader)
            d = b2
        }
        return d as ModelLoader<Any, AssetFileDescriptor>
    }

    override fun teardown() {
    }

    override val sql: String
        get() = (this.payload as RoomSQLiteQuery).sql

    override val argCount: Int
        get() = (this.payload as RoomSQLiteQuery).argCount

    /**
     * The entered string is not used. A DispatchTask with code 2 and this holder is queued on the
     * worker instead.
     */
    override fun onValueEntered(str: String) {
        App.instance.executeOnWorker(DispatchTask(2, this))
    }

    override fun onAdClicked() {
        val pAGAppOpenAdAdapterListeners = (this.payload as PangleAppOpenAd).appOpenAdCallback
        pAGAppOpenAdAdapterListeners?.reportAdClicked()
    }

    override fun onAdDismissed() {
        val pAGAppOpenAdAdapterListeners = (this.payload as PangleAppOpenAd).appOpenAdCallback
        pAGAppOpenAdAdapterListeners?.onAdClosed()
    }

    /**
     * The impression is reported right after the opened event, and both happen only when the
     * adapter callback is present.
     */
    override fun onAdShowed() {
        val pAGAppOpenAdAdapterListeners = (this.payload as PangleAppOpenAd).appOpenAdCallback
        if (pAGAppOpenAdAdapterListeners != null) {
            pAGAppOpenAdAdapterListeners.onAdOpened()
            (this.payload as PangleAppOpenAd).appOpenAdCallback.reportAdImpression()
        }
    }

    /**
     * Failures and responses are only logged through the ErrorReporter's logger; nothing is
     * retried here.
     */
    override fun onFailure(call: Call, exc: Exception) {
        (this.payload as ErrorReporter).logger.error(LogDomain.UNIFIED_BIDDING, "Error report request failed: %s", exc)
    }

    override fun onResponse(call: Call, response: Response) {
        val responseCode = response.responseCode()
        // Codes from 200 to 299 count as accepted, so 204 logs at debug level while 302 or 404
        // logs an error that includes the code.
        if (responseCode < 200 || responseCode > 299) {
            (this.payload as ErrorReporter).logger.error(LogDomain.UNIFIED_BIDDING, "Error report request has not been accepted, response code: %d", responseCode as Any)
        } else {
            (this.payload as ErrorReporter).logger.debug(LogDomain.UNIFIED_BIDDING, "Error report request has been accepted by server")
        }
    }

    /**
     * Both zaa and zab record the connection result and then call zap while holding the helper's
     * zam lock, so zap sees the new zak. zab always records RESULT_SUCCESS, whatever the bundle
     * holds.
     */
    override fun zaa(connectionResult: ConnectionResult) {
        val helper = this.payload as zaaa
        helper.zam.lock()
        try {
            helper.zak = connectionResult
            zaaa.zap(helper)
        } finally {
            helper.zam.unlock()
        }
    }

    override fun zab(bundle: Bundle?) {
        val helper = this.payload as zaaa
        helper.zam.lock()
        try {
            helper.zak = ConnectionResult.RESULT_SUCCESS
            zaaa.zap(helper)
        } finally {
            helper.zam.unlock()
        }
    }

    override fun zac(i: Int, z: Boolean) {
        val helper = this.payload as zaaa
        // lock and heldLock are the same object, so the unlock in finally releases the lock taken
        // here.
        val lock: Lock = helper.zam
        val heldLock: Lock = helper.zam
        lock.lock()
        try {
            // The zal flag alternates: when set, it is cleared, the suspension goes to zab, and zak and
            // zaj are reset; when clear, it is set and zad is told.
            if (helper.zal) {
                helper.zal = false
                helper.zab.zac(i, z)
                helper.zak = null
                helper.zaj = null
            } else {
                helper.zal = true
                helper.zad.onConnectionSuspended(i)
            }
        } finally {
            heldLock.unlock()
        }
    }

    /**
     * Wraps the holder's value as it stands at call time in a new ValueWrapper.
     */
    override fun zza(): Any? {
        return ValueWrapper((this.payload as ValueHolder).value)
    }

    override fun zza(str: String?, bundle: Bundle?) {
        // TextUtils.isEmpty treats null as empty, so a null message also takes the zzD path.
        if (TextUtils.isEmpty(str)) {
            (this.payload as zzik).zzD("auto", "_err", bundle)
        } else {
            (this.payload as zzik).zzF("auto", "_err", bundle, str)
        }
    }

    companion object {
        /**
         * Volatile so that the double-checked read in getInstance sees a fully built holder from
         * another thread.
         */
        @JvmField
        @Volatile
        var instance: TaggedHolder? = null

        private fun initialPayload(i: Int): Any? {
            if (i == 1) {
                return ByteBuffer.allocate(4)
            }
            if (i != 4) {
                return null
            }
            return HashSet<Any?>()
        }

        /**
         * The first caller creates a tag 0 holder, whose initial null payload is replaced by a
         * MoneyRepositoryImpl, and later calls return that same holder. Assigning instance
         * directly bypasses this path.
         */
        @JvmStatic
        fun getInstance(): TaggedHolder {
            if (this.instance == null) {
                synchronized(TaggedHolder::class.java) {
                    if (this.instance == null) {
                        this.instance = TaggedHolder(0).apply {
                            this.payload = MoneyRepositoryImpl()
                        }
                    }
                }
            }
            return this.instance!!
        }
    }
}
