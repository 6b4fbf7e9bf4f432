/*
 * Routes unrelated framework callbacks through one class, so one instance can stand in for
 * whichever listener or callback interface a caller needs. Each method casts target to the type it
 * expects and works on that object, so a target of the wrong type fails at the cast. Only accept
 * and g read kind; every other method ignores it. The secondary constructors fix kind and build
 * target for particular uses, such as a state flow of counters for invalidateTables or a password
 * request for accept.
 */
package app.dispatch2

import android.accounts.Account
import android.app.Activity
import android.app.PendingIntent
import android.content.res.Resources
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.l0_2
import androidx.work.impl.WorkDatabase

import com.android.billingclient.api.PurchaseHistoryRecord
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.internal.client.zzfe
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.auth.zzd
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.dynamic.DeferredLifecycleHelper
import com.google.android.gms.dynamic.LifecycleDelegate
import com.google.android.gms.dynamic.OnDelegateCreatedListener
import com.google.android.gms.internal.ads.m2_2
import com.google.android.gms.internal.ads.zzbfi
import com.google.android.gms.internal.auth.zzf
import com.google.android.gms.internal.auth_api.zzab
import com.google.android.gms.internal.auth_api.zzac
import com.google.android.gms.internal.auth_api.zzak
import com.google.android.gms.internal.location.zzaz
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.manager.money.App
import com.manager.money.fragment.InputFragment

import app.dispatch.DispatchListener
import app.report.DispatchTask

import app.dialog.AdManager
import app.dialog.DialogListener
import app.dialog.StartUpResultWrapper

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.util.ArrayList
import java.util.Objects

import kotlinx.coroutines.flow.internal.b_2
import kotlinx.coroutines.flow.m1_2

import m.l_2
import m.w_2

import org.chromium.support_lib_boundary.WebViewStartUpCallbackBoundaryInterface
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface
import org.json.JSONArray
import org.json.JSONObject

import x0.a2_2
import x0.ViewIds
import x0.z_2

class MultiAdapter(
    @JvmField val kind: Int,
    @JvmField var target: Any?
) : w_2, RemoteCall<Any, Any>, z_2, OnDelegateCreatedListener<LifecycleDelegate>, DispatchListener,
    DialogListener, f5.a_2<Any, Any>, zzbfi, s9.a_2, r4.a_2<Any>, WebViewStartUpCallbackBoundaryInterface {
    /**
     * Stores kind 11, with the result of g2.b_2 for the text field as target.
     */
    constructor(text: EditText) : this(11, g2.b_2(text))

    /**
     * value is ignored and target starts null, so methods that cast target to a non-null type fail
     * until target is assigned.
     */
    constructor(value: Byte, flag: Int) : this(flag, null)


    override fun zza(content: MediaContent?) {
        // Returns early when the view's b is null, so nothing is forwarded and nothing is logged.
        val delegate = (target as NativeAdView).b ?: return
        try {
            // Only zzfe content is unwrapped with zzc and forwarded, and null is forwarded as
            // null; any other MediaContent is only logged.
            if (content is zzfe) {
                delegate.zzdI(content.zzc())
            } else if (content == null) {
                delegate.zzdI(null)
            } else {
                zzo.zzd("Use MediaContent provided by NativeAd.getMediaContent")
            }
        } catch (e: RemoteException) {
            zzo.zzg("Unable to call setMediaContent on delegate", e)
        }
    }


    /**
     * The string is ignored; each result hands a new DispatchTask of kind 0, carrying this
     * adapter, to the app's executor.
     */
    override fun onResult(s: String?) {
        App.instance.executor.execute(DispatchTask(0, this))
    }

    /**
     * Looks for the first non-null entry of L whose h is the closed menu; for a submenu the root
     * menu is matched instead, so closing a submenu acts on its root's panel.
     */
    override fun onCloseMenu(menu: l_2, allMenusAreClosing: Boolean) {
        val rootMenu: l_2? = menu.getRootMenu()
        val isSubMenu = rootMenu !== menu
        var closedMenu: l_2? = menu
        if (isSubMenu) {
            closedMenu = rootMenu
        }
        val delegate = target as l0_2
        // Returns without doing anything when L is null.
        for (panel in delegate.L ?: return) {

            if (panel != null) {
                if (panel.h === closedMenu) {
                    if (isSubMenu) {
                        // For a submenu, r receives the panel's a, the panel and the root before t
                        // is called with true; for a root menu, t gets allMenusAreClosing
                        // unchanged.
                        delegate.r(panel.a, panel, rootMenu)
                        delegate.t(panel, true)
                    } else {
                        delegate.t(panel, allMenusAreClosing)
                    }

                    // Stops at the first match, so later entries with the same menu are not
                    // touched.
                    break
                }
            }
        }


    }


    /**
     * Forwards onMenuOpened only for a root menu while F is set and Q is clear, and only when the
     * window has a callback; the result is true in every case.
     */
    override fun b(menu: l_2): Boolean {
        if (menu === menu.getRootMenu() && (target as l0_2).F) {
            val callback: Window.Callback? = (target as l0_2).l.getCallback()
            if (callback != null && !(target as l0_2).Q) {
                callback.onMenuOpened(108, menu)
            }
        }

        return true
    }


    // Copies the stream into the file through a buffer taken from the pool
    override fun c(data: Any?, file: File?, options: r4.h): Boolean {
        val inputStream = data as InputStream?
        val arrayPool = target as u4.f_2
        // The buffer is borrowed from the pool and given back through h in finally, so it returns
        // to the pool on success and on failure alike.
        val buffer: ByteArray = arrayPool.d(65536, ByteArray::class.java) as ByteArray
        var fileOutputStream: FileOutputStream? = null
        var success = false
        try {
            fileOutputStream = FileOutputStream(file)
            while (true) {
                val read = inputStream!!.read(buffer)
                // read returns -1 at end of stream; only the count actually read is written,
                // because the last chunk is usually shorter than the buffer.
                if (read == -1) {
                    break
                }
                fileOutputStream.write(buffer, 0, read)
            }
            // Closing inside try makes a failing close count as failure; the close in finally then
            // covers only paths where an exception skipped this one.
            fileOutputStream.close()
            success = true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", 3)
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (ignored: IOException) {
                }
            }
            arrayPool.h(buffer)
        }
        return success
    }

    /**
     * Gets a bundle for the Account in target through the binder's zzf.zza interface, passes it to
     * zzd.d and returns that same bundle.
     */
    override fun d(binder: IBinder): Any? {
        val bundle = zzf.zza(binder).zza(target as Account?)
        zzd.d(bundle)
        return bundle
    }

    /**
     * Turns the picked date into milliseconds and hands it to the fragment's callback; nothing
     * happens when actionCallback is null.
     */
    override fun dispatchDate(year: Int, month: Int, day: Int) {
        val time: Long = AdManager.getTimeMillis(year, month, day)
        (target as InputFragment).actionCallback?.onDateChanged(time)


    }

    /**
     * A null resource stays null; otherwise it is wrapped together with the Resources held in
     * target.
     */
    override fun f(resource: t4.x_2<Any>?, options: r4.h): t4.x_2<Any>? {
        return if (resource == null) null else a5.f_2(target as Resources, resource)
    }


    /**
     * Stores the delegate in a, calls zab on each queued f_2, then empties the queue so that none
     * runs twice, and clears b.
     */
    override fun onDelegateCreated(delegate: LifecycleDelegate) {
        val helper = target as DeferredLifecycleHelper<LifecycleDelegate>
        helper.a = delegate
        val it: Iterator<ea.f_2> = helper.c.iterator()
        while (it.hasNext()) {
            val listener = it.next()
            listener.zab()
        }
        helper.c.clear()
        helper.b = null
    }

    /**
     * Converts the handler into a WebViewStartUpResultBoundaryInterface with rk.a_2.e, throws
     * NullPointerException if that yields null, and passes the wrapped result to a on target.
     */
    override fun onSuccess(handler: InvocationHandler?) {
        val wvsurbi = rk.a_2.e(
            WebViewStartUpResultBoundaryInterface::class.java,
            handler
        ) as WebViewStartUpResultBoundaryInterface
        Objects.requireNonNull(wvsurbi)
        val result = StartUpResultWrapper(wvsurbi)
        (target as x7.c_2).a(result)

    }


    /**
     * A null target makes this a no-op; flag 0 asks for no extra hide options.
     */
    fun hideKeyboard() {
        val view = target as View? ?: return
        val inputMethodManager =
            view.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Raises the version counter of every invalidated table
    fun invalidateTables(tableIds: Set<*>) {

        // An empty set returns at once and leaves the flow value untouched.
        if (tableIds.isEmpty()) return
        val stateFlow = target as m1_2<*>
        var flowVal: Any?
        var copy: IntArray

        // Reads the current array, builds an incremented copy, and retries while g rejects the
        // swap because the value changed in between, so concurrent invalidations are not lost.
        // Example: [3,0,5] with ids {0,2} becomes [4,0,6].
        do {
            flowVal = stateFlow.f()
            val intArray = flowVal as IntArray
            val length = intArray.size
            copy = IntArray(length)

            // Indices are matched by Int equality, so ids outside 0 until length, or ids that are
            // not Int, change nothing.
            for (i in 0 until length) {
                copy[i] = if (tableIds.contains(i)) intArray[i] + 1 else intArray[i]
            }
            if (flowVal == null) {
                flowVal = b_2.b
            }
        } while (!stateFlow.g(flowVal, copy))

    }


    /**
     * The class-wide lock stops two callers in this process from receiving the same id.
     */
    fun nextJobId(maxId: Int): Int {
        val id: Int
        synchronized(MultiAdapter::class.java) {
            val database = target as WorkDatabase
            // The stored counter is read and rewritten between c and n, with q called after the
            // write; n runs in finally even when reading or writing throws.
            database.c()
            val intValue: Int
            try {
                // A missing value counts as 0, and the stored value moves to the next one,
                // wrapping from Int.MAX_VALUE to 0 instead of overflowing.
                intValue = database.t().g("next_job_scheduler_id")?.toInt() ?: 0
                val nextId = if (intValue == Int.MAX_VALUE) 0 else intValue + 1
                database.t().o(j3.c_2("next_job_scheduler_id", nextId))
                database.q()
            } finally {
                database.n()
            }
            // Out of range: restart the sequence and hand out 0
            id = if (intValue < 0 || intValue > maxId) {
                (target as WorkDatabase).t().o(j3.c_2("next_job_scheduler_id", 1))
                // Example: with maxId 100 and a stored 101, the caller gets 0 and the counter is
                // set to 1, so the next call returns 1; a stored 7 returns 7 and leaves 8.
                0
            } else {
                intValue
            }
        }

        return id
    }

    /**
     * The zzak argument is ignored; kind 12 sends accept down its save-password branch with the
     * request as target.
     */
    constructor(zzak: zzak, b: SavePasswordRequest?) : this(12, b)

    /**
     * Kind 2 with a state flow over an array of i zeros, the shape that invalidateTables expects.
     */
    constructor(i: Int) : this(2, m1_2(IntArray(i)))

    override fun accept(o: Any, o1: Any) {
        when (kind) {
            // Kind 4 passes the PendingIntent in target with a completion wrapper to zzx; every
            // other kind takes the save-password path.
            4 -> {

                val zzaz = o as zzaz
                val taskCompletionSource = o1 as TaskCompletionSource<*>
                val h = com.google.android.gms.location.h(taskCompletionSource)

                zzaz.zzx(target as PendingIntent?, h)
            }
            else -> {

                // checkNotNull throws before the service call if the request in target is null.
                val client = o as zzab
                val taskCompletionSource = o1 as TaskCompletionSource<*>
                val callback = ja.b_2(taskCompletionSource)
                (client.getService() as zzac).zzc(callback, Preconditions.checkNotNull(target as SavePasswordRequest?))

            }
        }


    }


    override fun g(view: View, insets: a2_2): a2_2 {
        val x: a2_2
        when (kind) {
            5 -> {
                val viewMap = ViewIds.a

                val appBarLayout: AppBarLayout = target as AppBarLayout
                var newInsets: a2_2? = insets
                // When the bar does not fit system windows it stores null instead of the insets;
                // the incoming insets are returned unchanged either way.
                val fitsSystemWindows = appBarLayout.getFitsSystemWindows()

                x = insets
                if (!fitsSystemWindows) {
                    newInsets = null
                }
                // Layout is requested only when the stored insets actually change; drawing is
                // enabled only when v is set and the top inset is positive.
                if (!Objects.equals(appBarLayout.g, newInsets)) {
                    appBarLayout.g = newInsets
                    val shouldDraw = appBarLayout.v != null && appBarLayout.getTopInset() > 0
                    appBarLayout.setWillNotDraw(!shouldDraw)
                    appBarLayout.requestLayout()
                }
            }
            else -> {


                // Copies a, b and c of the insets into the bar's p, q and r before calling f; the
                // insets themselves pass through unchanged.
                val a1 = insets.a()
                val bar = target as BaseTransientBottomBar<*>
                bar.p = a1
                bar.q = insets.b()
                bar.r = insets.c()
                bar.f()
                x = insets
            }
        }
        return x

    }

    /**
     * Focuses target itself when it is an editor or in edit mode; otherwise it uses the focused
     * view in its hierarchy and falls back to the content view.
     */
    fun focusView() {
        val view = target as View? ?: return

        var focused = if (view.isInEditMode() || view.onCheckIsTextEditor()) {
            view.requestFocus()
            view
        } else {
            view.getRootView().findFocus()
        }

        if (focused == null) {
            focused = view.getRootView().findViewById<View>(android.R.id.content)
        }
        // Posts only when the chosen view's window has focus, so the a_2 runnable with argument 3
        // runs later from that view's message queue.
        if (focused != null && focused.hasWindowFocus()) {

            focused.post(
                com.google.android.material.bottomappbar
                    .a_2(focused, 3)
            )
        }
    }

    fun onPurchaseHistoryResponse(billingResult: com.android.billingclient.api.i_2, list: ArrayList<*>?) {
        // Acts only when the result code a is 0 and the list is non-null; each record is cast to
        // PurchaseHistoryRecord.
        if (billingResult.a == 0) {
            if (list != null) {
                for (record in list) {
                    record as PurchaseHistoryRecord
                    Log.e("BillingManager", "InApp queryPurchaseHistoryAsync " + record.a)
                    val productIds: ArrayList<String> = ArrayList<String>()
                    val json: JSONObject = record.c


                    // The productIds array takes precedence, and productId is read only when it is
                    // absent; a record with neither key adds no ids.
                    if (json.has("productIds")) {
                        val productIdList :JSONArray?= json.optJSONArray("productIds")
                        if (productIdList != null) {
                            for(i in 0 until productIdList.length()) {
                                productIds.add(productIdList.optString(i));
                            }
                        }

                    } else if (json.has("productId")) {
                        val productId = json.optString("productId")
                        productIds.add(productId)
                    }

                    for (p1 in productIds) {

                        // Either lifetime product sets the VIP flag and calls m2_2.d; when VIP is
                        // already on nothing changes, so repeated records have no further effect.
                        if (p1.equals("vip_lifetime") || p1.equals("vip_lifetime2")) {
                            if (!App.instance.preferences.isVip()) {
                                App.instance.preferences.setVip(true)
                                m2_2.d()
                            }
                        }
                    }
                }
            }


        }
    }
}
