/*
 * Runs HTTP requests over HttpURLConnection and also implements many unrelated callback interfaces
 * in one class. performRequest merges the headers and calls applyMethod to set the verb, which
 * calls writeBody to send any body; it then reads the status and converts the headers with
 * toHeaderList. The connection stays open only when a body remains to be read. keepAlive
 * separately decides whether a connection may be reused, from the status, Transfer-Encoding,
 * Content-Length, Connection directives and protocol version. The other members handle chart fill
 * levels, list preference summaries, media data sources, a 30-minute ad gate kept in
 * userPrefs.adLastTimeSplash, and app-open ad display.
 */
package app.net

import android.app.Activity
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.util.Log
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.analytics.AnalyticsLogger
import app.analytics.CallbackHandler
import app.analytics.RemoteConfigSetup
import app.dialog.AdManager
import app.dialog.DialogCallback2
import app.dialog.DialogHost
import app.tasks2.EventTask
import cache.CacheEntry
import chartdata.LineData
import chartdata.LineDataSet
import com.android.volley.AuthFailureError
import com.android.volley.toolbox.HttpResponse
import com.android.volley.toolbox.e_2
import com.google.android.datatransport.Transformer
import com.google.android.gms.common.internal.zas
import com.google.android.gms.internal.play_billing.zzlk
import com.google.android.gms.tasks.OnFailureListener
import com.google.common.base.FinalizableReferenceQueue
import com.google.common.collect.k7_2
import com.manager.money.App
import com.manager.money.StringIds
import confirm.ConfirmDialog
import dataset.ChartEntry
import fill.ChartFillFormatter
import format.ChartValueFormatter
import httpcontext.HttpContext
import httpcore.HeaderIterator
import httpcore.HttpResponseHolder
import java.io.DataOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLClassLoader
import java.util.logging.Level
import kotlin.reflect.KClass
import listener.ChartListener
import org.apache.http.HttpStatus
import org.apache.http.HttpVersion
import org.apache.http.ParseException
import org.apache.http.ProtocolVersion
import org.apache.http.message.HeaderGroup
import org.apache.http.protocol.HTTP
import provider.ChartContext
import request.HttpHeader
import request.HttpRequest2
import session.AppInstance
import src.ad.adapters.AdAdapters
import src.ad.adapters.BaseAdAdapter
import summary.PreferenceSummaryProvider
import app.analytics.AnalyticsLogger
import viewmodel.CreationExtras

/**
 * One instance serves as the implementation for every listed interface. The kind value is read
 * only by onFailure, where it picks which failure branch runs.
 */
class HttpStackAdapter(
    val kind: Int
) : ViewModelFactory,
    ChartFillFormatter,
    ChartValueFormatter,
    androidx.lifecycle.t0_2,
    androidx.preference.l_2,
    PreferenceSummaryProvider,
    OnFailureListener,
    Transformer<Any?, Any?>,
    zas,
    DialogHost,
    DialogCallback2,
    org.apache.http.a_2,
    ChartListener {

    override fun m(modelClass: Class<*>): androidx.lifecycle.r0_2 {
        // Always throws, whatever class is passed, so every call that reaches m fails.
        throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
    }

    fun getScaleFactor(x: Float, y: Float): Float {
        return 1.0f
    }

    /**
     * Deliberately ignores the result; no state changes.
     */
    override fun onResult(requestCode: Int, data: Serializable?) {
    }

    override fun isEmpty(): Boolean {
        // Reports empty for every input, so callers always see an empty state.
        return true
    }

    override fun isEnabled(entry: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun createDefault(): CacheEntry {
        throw IllegalStateException("not implemented")
    }

    /**
     * The cast fails with ClassCastException if the preference is not a ListPreference.
     * TextUtils.isEmpty treats null and "" alike, so both show the not-set string.
     */
    override fun d(preference: Preference): CharSequence {
        val listPref = preference as ListPreference
        return if (TextUtils.isEmpty(listPref.x())) {
            listPref.a_4.getString(androidx.preference.a0_2.not_set)
        } else {
            listPref.x()
        }
    }

    override fun loadFinalizerClass(): Class<*>? {
        return try {
            val finalizerUrl: URL = getFinalizerBaseUrl()
            // A null parent means the loader searches only finalizerUrl, so the class is loaded
            // separately from the current class loader.
            val urlClassLoader = URLClassLoader(arrayOf(finalizerUrl), null)
            urlClassLoader.loadClass("com.google.common.base.internal.Finalizer")
        } catch (e: Exception) {
            // Any failure, including a missing resource or an odd URL from getFinalizerBaseUrl, is
            // logged as a warning and turned into a null result rather than thrown.
            FinalizableReferenceQueue.d.log(
                Level.WARNING,
                "Could not load Finalizer in its own class loader. Loading Finalizer in the current class loader instead. As a result, you will not be able to garbage collect this class loader. To support reclaiming this class loader, either resolve the underlying issue, or move Guava to your system class path.",
                e
            )
            null
        }
    }

    override fun o(modelClass: KClass<*>, extras: CreationExtras): androidx.lifecycle.r0_2 {
        // Ignores modelClass and extras and returns a new o0_2 on every call.
        return androidx.lifecycle.o0_2()
    }

    override fun shouldAnimate(value: Float): Boolean {
        return false
    }

    override fun q(modelClass: Class<*>, extras: CreationExtras): androidx.lifecycle.r0_2 {
        // Delegates to m, so this overload always throws as well.
        return m(modelClass)
    }

    override fun getFillPosition(dataSet: ChartEntry, dataProvider: ChartContext): Float {
        val max = dataProvider.getYChartMax()
        val min = dataProvider.getYChartMin()

        val lineData: LineData = dataProvider.getLineData()

        var fillMin = 0f

        // The cast fails for any data set that is not a LineDataSet.
        val dataSetIntance = (dataSet as LineDataSet)
        // A data set that spans zero, for example yMin -3 and yMax 5, fills to the zero line.
        if (dataSetIntance.yMax > 0f && dataSetIntance.yMin < 0f) {
            fillMin = 0f
        } else {
            // These shadow the outer max and min. Each bound becomes 0 when the whole chart's line
            // data crosses that side of zero; otherwise it keeps the chart's axis bound.
            val max = if (lineData.yMax > 0f) 0f else max
            val min = if (lineData.yMin < 0f) 0f else min

            // An all-positive set fills down to min and an all-negative set up to max. Example:
            // set yMin 2 with chart data yMin -4 gives min 0, so it fills to zero; with chart data
            // yMin 2 and axis min 1 it fills to 1.
            fillMin = if (dataSetIntance.yMin >= 0f) min else max
        }

        return fillMin
    }

    override fun apply(input: Any?): Any? {
        // Any input that is not a zzlk throws ClassCastException.
        return (input as zzlk).zzh()
    }

    override fun getOffset(): Float {
        return 0f
    }
    override fun getScale(): Float{
        return 1.0f
    }

    override fun onDialog(dialog: ConfirmDialog) {
        dialog.dismiss()
    }

    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor, data: Any?) {
        // Using startOffset and length makes the extractor read only the asset's slice of the
        // shared file descriptor rather than the whole file.
        val descriptor = data as AssetFileDescriptor
        extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun initializeRetriever(retriever: MediaMetadataRetriever, data: Any?) {
        // Same slice rule as initializeExtractor, applied to the metadata retriever.
        val descriptor = data as AssetFileDescriptor
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun hide() {
        val app = App.instance
        // Records the time that isVisible measures from.
        app.userPrefs.adLastTimeSplash = System.currentTimeMillis()
    }

    override fun isVisible(): Boolean {
        val app = App.instance
        val current = System.currentTimeMillis()

        // True once at least 1,800,000 ms (30 minutes) have passed since hide last ran. Example: a
        // stamp 29 minutes old gives false, and one 31 minutes old gives true.
        return (current - app.userPrefs.adLastTimeSplash) >= 1800000L //30p
    }

    override fun onFailure(e: Exception) {
        when(kind) {

            14 -> {
                val task = RemoteConfigSetup.remoteConfig
                val err = e.toString()
            }
            15 -> {
                e.toString()
            }

            else -> {
                // Every kind other than 14 and 15 shows the login-failed toast and logs the event.
                // A null message is logged as the text "null".
                AdManager.showToast(StringIds.sync_login_failed)
                AnalyticsLogger.getInstance().logEventWithParam("sync_account_login_fail", "sync", e.message.toString())
            }
        }
    }



    companion object {
        /**
         * Shared nullable slot, null until something assigns it.
         */
        var instance: HttpStackAdapter? = null

        @Throws(IOException::class)
        fun writeBody(
            connection: HttpURLConnection,
            request: HttpRequest2,
            postParams: ByteArray?
        ) {
            // Must come before getOutputStream. The caller sets headers first, because once the
            // stream is opened the request properties can no longer change.
            connection.setDoOutput(true)
            // A Content-Type already set from the merged headers wins over the request's body
            // content type.
            if (!connection.getRequestProperties().containsKey("Content-Type")) {
                connection.setRequestProperty("Content-Type", request.getBodyContentType())
            }
            val outputStream: OutputStream = DataOutputStream(connection.getOutputStream())
            outputStream.write(postParams)
            outputStream.close()
        }

        fun toHeaderList(headers: Map<String?, List<String>?>): ArrayList<HttpHeader> {
            val result = ArrayList<HttpHeader>(headers.size)
            // Each value of a multi-valued header becomes its own HttpHeader. Entries with a null
            // key, such as HttpURLConnection's status-line entry, are skipped. A non-null key
            // mapped to a null list throws.
            for ((key, value) in headers) {
                if (key != null) {
                    for (v in value!!) {
                        result.add(HttpHeader(key, v))
                    }
                }
            }
            return result
        }

        @Throws(IOException::class)
        fun getFinalizerBaseUrl(): URL {
            val finalizerClassName = "com.google.common.base.internal.Finalizer"
            // Turns the dotted class name into a resource path by replacing dots with slashes and
            // adding ".class".
            val finalizerUrl = finalizerClassName.replace('.', '/') + ".class"
            val namedClassLoader: ClassLoader = HttpStackAdapter::class.java.classLoader
            // The lookup goes through this class's own class loader; if the resource is not found,
            // FileNotFoundException carries the path.
            val finalizerResource: URL = namedClassLoader.getResource(finalizerUrl)
                ?: throw FileNotFoundException(finalizerUrl)
            val urlString: String = finalizerResource.toString()
            // The prefix can only be cut if the URL ends with the exact resource path; any other
            // form is rejected with IOException.
            if (!urlString.endsWith(finalizerUrl)) {
                throw IOException("Unsupported path style: $urlString")
            }
            // Cuts the resource path off the end, leaving the base URL of the jar or directory.
            // For example, a URL ending in "!/" plus the path becomes the part up to and including
            // "!/".
            val urlWithoutFinalizer = urlString.substring(0, urlString.length - finalizerUrl.length)
            return URL(finalizerResource, urlWithoutFinalizer)
        }

        @Throws(AuthFailureError::class, IOException::class)
        fun applyMethod(
            connection: HttpURLConnection,
            request: HttpRequest2
        ) {
            // Method codes map as follows: -1 is legacy POST-or-GET, 0 GET, 1 POST, 2 PUT, 3
            // DELETE, 4 HEAD, 5 OPTIONS, 6 TRACE, 7 PATCH. Any other code throws
            // IllegalStateException.
            when (request.getMethod()) {
                -1 -> { // deprecated GET or POST
                    val postBody = request.getPostBody()
                    // With no legacy post body the method is left at the connection's default,
                    // which is GET.
                    if (postBody != null) {
                        connection.setRequestMethod("POST")
                        writeBody(connection, request, postBody)
                    }
                }

                0 -> connection.setRequestMethod("GET")
                3 -> connection.setRequestMethod("DELETE")
                4 -> connection.setRequestMethod("HEAD")
                5 -> connection.setRequestMethod("OPTIONS")
                6 -> connection.setRequestMethod("TRACE")
                7 -> {
                    connection.setRequestMethod("PATCH")
                    // PATCH, POST and PUT take their body from getBody, and a null body sends no
                    // body at all.
                    val cpostBody = request.getBody()
                    if (cpostBody != null) {
                        writeBody(connection, request, cpostBody)
                    }
                }

                1 -> {
                    connection.setRequestMethod("POST")
                    val postBody = request.getBody()
                    if (postBody != null) {
                        writeBody(connection, request, postBody)
                    }
                }

                2 -> {
                    connection.setRequestMethod("PUT")
                    val putbody = request.getBody()
                    if (putbody != null) {
                         writeBody(connection, request, putbody)
                    }
                }
                else ->
                    throw IllegalStateException("Unknown method type.")
            }
        }

        /**
         * Shows the app-open ad, except on splash, ad, welcome and vip screens.
         */
        fun showOpenAd(activity: Activity) {
            // When ads are disabled, only the no-network event is logged and nothing is shown.
            val isEnabled = AdManager.isAdEnabled(AppInstance.current())
            if (isEnabled) {
                AnalyticsLogger.logAdWithNetwork(AnalyticsLogger.getInstance(), "open_ad")
                // Matching is case-sensitive on the activity's toString. Any activity whose text
                // contains one of the five substrings gets no ad.
                if (!activity.toString().contains(
                        "splash",
                        false
                    ) && !activity.toString().contains(
                        "applovin",
                        false
                    ) && !activity.toString().contains("admob", false)
                    && !activity.toString().contains(
                        "welcome",
                        false
                    ) && !activity.toString().contains("vip", false)

                ) {
                    val key = ArrayList<String>()
                    key.add("adm_open")
                    val testConsentAdapter =
                        AdAdapters.loadAdapter(activity, key, true, "open_ads")
                    if (testConsentAdapter != null) {
                        val loadCallback = CallbackHandler(22)
                        (testConsentAdapter as BaseAdAdapter).loadListener = loadCallback
                        // The EventTask is queued on the main handler to run 500 ms later, while
                        // the ad is shown immediately. Both lastAdTime and lastShownTime are
                        // stamped with the show time.
                        AppInstance.current().mainHandler
                            .postDelayed(EventTask(19, testConsentAdapter, activity), 500L)
                        AdManager.lastAdTime = System.currentTimeMillis()
                        val adapter = AdAdapters.getAdapter(activity, "open_ads")
                        adapter.showAd(activity)
                        AppInstance.current().lastShownTime = System.currentTimeMillis()

                        AnalyticsLogger.logAdShow(AnalyticsLogger.getInstance(), "open_ad")

                    } else {
                        Log.e(
                            "opend",
                            "showif load ad: ${System.currentTimeMillis() - AppInstance.current().lastCheckTime > 5000L}"
                        )
                        val isNull =
                            System.currentTimeMillis() - AppInstance.current().lastCheckTime > 5000L
                        // With no loaded adapter, the ad is still shown if more than 5000 ms have
                        // passed since lastCheckTime. Example: 6 seconds gives a show, and 4
                        // seconds gives none.
                        if (isNull) {
                            val adapter = AdAdapters.getAdapter(activity, "open_ads")
                            adapter.showAd(activity)
                        }
                    }
                }

            } else {
                AnalyticsLogger.logAdWithNoNetwork(AnalyticsLogger.getInstance(), "open_ad")
            }
        }
    }

    /**
     * Executes [request] over a new [HttpURLConnection], adding [additionalHeaders] to its headers.
     * The connection is left open only when the response has a body to read.
     */
    @Throws(AuthFailureError::class, IOException::class)
    fun performRequest(
        request: HttpRequest2,
        additionalHeaders: Map<String, String>
    ): HttpResponse {
        val url = request.getUrl()

        val map: HashMap<String, String> = HashMap<String, String>()
        map.putAll(additionalHeaders)
        // Request headers are put last, so on a duplicate name they replace the additional header.
        // For example, an Accept header present in both ends up with the request's value.
        map.putAll(request.getHeaders())


        val parsedUrl = URL(url)
        val connection: HttpURLConnection = parsedUrl
            .openConnection() as HttpURLConnection


        // Copies the process-wide redirect setting onto this connection.
        connection.instanceFollowRedirects = HttpURLConnection.getFollowRedirects()
        val timeoutMs = request.getTimeoutMs()
        // One value serves as both the connect timeout and the read timeout.
        connection.connectTimeout = timeoutMs
        connection.readTimeout = timeoutMs
        var keepConnectionOpen = false
        connection.useCaches = false
        connection.doInput = true

        if ("https" == parsedUrl.protocol) {
        }

        val response: HttpResponse
        try {
            // Initialize HttpURLConnection.
            for (key in map.keys) {
                // Headers are set before applyMethod, because writing a body opens the connection.
                connection.setRequestProperty(key, map[key])
            }
            applyMethod(connection, request)
            // Reading the response code sends the request if it has not been sent yet.
            val responseCode = connection.responseCode
            if (responseCode == -1) {
                // -1 is returned by getResponseCode() if the response code could not be retrieved.
                // Signal to the caller that something was wrong with the connection.
                throw IOException("Could not retrieve response code from HttpUrlConnection.")
            }

            // a body is expected unless the request is HEAD or the status is 1xx, 204 or 304
            if (request.getMethod() != 4 && (responseCode < 100 || responseCode >= HttpURLConnection.HTTP_OK) && responseCode != HttpURLConnection.HTTP_NO_CONTENT && responseCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
                keepConnectionOpen = true
                return HttpResponse(
                    responseCode,
                    toHeaderList(connection.headerFields),
                    connection.contentLength,
                    e_2(connection, 0)
                )
            }
            // No body is expected here: a HEAD request, a 1xx status, 204 or 304. The length is -1
            // and the body is null, and the connection is closed once the response is built.
            response = HttpResponse(
                responseCode,
                toHeaderList(connection.headerFields),
                /* contentLength= */ -1,
                null
            )
        } catch (e: Throwable) {
            if (!keepConnectionOpen) {
                // On any failure the connection is closed and the same exception is rethrown.
                connection.disconnect()
            }
            throw e
        }
        connection.disconnect()
        return response
    }

    /**
     * Decides whether the connection may be reused after [response].
     */
    fun keepAlive(
        response: HttpResponseHolder,
        context: HttpContext
    ): Boolean {
        // A 204 response carrying a positive Content-Length, or any Transfer-Encoding, is treated
        // as malformed and not reused. A Content-Length that cannot be parsed is ignored here.
        val statusCode: Int = response.statusLine().getStatusCode()

        // check content length, if header is broken
        if (statusCode == HttpStatus.SC_NO_CONTENT) {
            var c = 0
            val h =
                (response.headers as HeaderGroup).getFirstHeader(HTTP.CONTENT_LEN)
            if (h != null) {
                val s: String? = h.getValue()
                try {
                    c = Integer.parseInt(s)
                    if (c > 0) {
                        return false
                    }
                } catch (e: NumberFormatException) {
                    // invalid content length
                }
            }

            // check transfer encoding, if header is broken
            if ((response.headers as HeaderGroup)
                    .getFirstHeader(HTTP.TRANSFER_ENCODING) != null
            ) {
                return false
            }
        }

        // A "close" directive on the request also prevents reuse.
        val request = context.getAttribute("http.request") as org.apache.http.l_2?
        if (request != null) {
            try {
                val requestTokens = k7_2(
                    ((request as androidx.appcompat.app.h0_2).a_4 as HeaderGroup).iterator(HTTP.CONN_DIRECTIVE)
                )
                while (requestTokens.hasNext()) {
                    // A close token in any of the request's Connection headers blocks reuse, and a
                    // parse error does too.
                    if (HTTP.CONN_CLOSE.equals(requestTokens.c(), ignoreCase = true)) {
                        return false
                    }
                }
            } catch (px: ParseException) {
                return false
            }
        }

        val ver: ProtocolVersion = response.statusLine().getProtocolVersion()
        val teh =
            (response.headers as HeaderGroup)
                .getFirstHeader(HTTP.TRANSFER_ENCODING)
        if (teh != null) {
            // A Transfer-Encoding other than chunked blocks reuse, because the end of the body
            // cannot be found.
            if (!HTTP.CHUNK_CODING.equals(
                    teh.getValue(),
                    ignoreCase = true
                )
            ) {
                return false
            }
        } else {
            // Without Transfer-Encoding, a HEAD request needs no length check. Statuses below 200
            // and 204, 205 and 304 also skip it.
            if (request != null &&
                request.j().getMethod().equals("HEAD", ignoreCase = true)
            ) {
                // there MUST NOT be a message body
            } else if (statusCode >= HttpStatus.SC_OK &&  // No body, so we can reuse the connection
                statusCode != HttpStatus.SC_NO_CONTENT &&
                statusCode != HttpStatus.SC_NOT_MODIFIED &&
                statusCode != HttpStatus.SC_RESET_CONTENT
            ) {
                val teHeaders =
                    (response.headers as HeaderGroup).getHeaders(HTTP.CONTENT_LEN)
                // Other statuses need exactly one Content-Length that is a non-negative integer.
                // Example: two Content-Length headers, "abc" or "-1" all give false.
                if (teHeaders.size != 1) {
                    // invalid content length
                    return false
                }
                try {
                    if (java.lang.Long.parseLong(teHeaders[0].getValue()) < 0L) {
                        return false
                    }
                } catch (e: NumberFormatException) {
                    // invalid content length
                    return false
                }
            }
        }

        // Check for the "Connection" header.  If that is absent, check for
        // the "Proxy-Connection" header.
        var conn: HeaderIterator =
            (response.headers as HeaderGroup).iterator(HTTP.CONN_DIRECTIVE) as HeaderIterator
        if (!conn.hasNext()) {
            // Proxy-Connection is read only when no Connection header is present.
            conn = (response.headers as HeaderGroup)
                .iterator("Proxy-Connection") as HeaderIterator
        }

        // Controlled by the connection directive; the case is ignored.
        if (conn.hasNext()) {
            try {
                var keepalive = false
                val hit = k7_2(conn)
                while (hit.hasNext()) {
                    val token = hit.c()
                    if (HTTP.CONN_CLOSE.equals(token, ignoreCase = true)) {
                        // Close wins over keep-alive wherever it appears. For example,
                        // "keep-alive, close" gives false, while "keep-alive" alone gives true.
                        return false
                    } else if (HTTP.CONN_KEEP_ALIVE.equals(
                            token,
                            ignoreCase = true
                        )
                    ) {
                        keepalive = true
                        // continue the loop, there may be a "close" directive
                    }
                }
                if (keepalive) return true
                // neither "close" nor "keep-alive", use default policy
            } catch (px: ParseException) {
                // invalid connection directive, do not re-use
                return false
            }
        }

        // Without an explicit "keep-alive" token the protocol version decides:
        // HTTP/1.1 and later keep the connection, HTTP/1.0 does not.
        return !ver.lessEquals(HttpVersion.HTTP_1_0)
    }
    }
