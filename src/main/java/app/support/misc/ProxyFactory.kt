/*
 * Collects unrelated callbacks in one class, and the constructor type selects a variant in create,
 * colorForAngle and colorForProgress. connectToHost resolves the host and builds a local address,
 * then hands off to connectSocket, which binds, applies timeouts from the HTTP parameters and
 * connects. onProductDetailsResponse logs in-app offers, stores the lifetime price in userPrefs
 * and then posts a task to the main handler. The arc methods scale and shrink rectangles from
 * ArcValues. applyCardPadding syncs a card's background settings before padding the holder.
 */
package app.support.misc

import android.graphics.RectF
import android.util.Log
import androidx.cardview.widget.CardView
import app.card.AdConfigBuilder
import app.digest.DigestHolder
import app.factory.ProxyCreator
import app.hash.PassthroughHasher
import app.metrics.TotalTimeProvider
import app.net.DigestUpdater
import app.net.SocketSupplier
import app.transition.ColorInterpolation
import app.transition.ColorInterpolator
import app.transition.RingGeometry
import app.transition.framework.ArcMath
import app.transition.framework.ArcSizeProvider
import app.transition.framework.ColorProvider
import app.transition.model.ArcValues
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.google.android.gms.internal.ads.n0
import com.google.common.math.i_2
import com.google.common.util.concurrent.s2_2
import com.manager.money.App
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import org.apache.http.conn.ConnectTimeoutException
import util.Analytics
import util.GeneralUtils

class ProxyFactory(val type: Int) : ProxySocketFactory, ColorInterpolator,
    RingGeometry, ColorProvider, ArcSizeProvider, ProxyCreator,
    ProductDetailsResponseListener, TotalTimeProvider, DigestUpdater,
    SocketSupplier {

    companion object {
        @JvmStatic
        fun logAcknowledgePurchase(billingResult: BillingResult?) {
            if (billingResult == null) {
                return
            }
            Log.e(
                "BillingManager",
                "acknowedgePurchase:  " + billingResult.responseCode
            )
        }
    }

    /**
     * Always false, so no socket is ever reported as reusable.
     */
    override fun isSocketReusable(socket: Socket?): Boolean {
        return false
    }

    /**
     * Connects the given socket, or a new one when socket is null, and returns it connected. Only
     * a connect timeout is translated; any other IOException from bind or connect reaches the
     * caller.
     */
    @Throws(IOException::class)
    override fun connectSocket(
        socket: Socket?,
        remoteAddress: InetSocketAddress?,
        localAddress: InetSocketAddress?,
        params: ek.g_2
    ): Socket {
        GeneralUtils.requireParam(params, "HTTP parameters")
        val finalSocket = socket ?: Socket()
        val finalLocalAddress = localAddress
        if (finalLocalAddress != null) {
            // Reuse-address must be set before bind to take effect. It defaults to false when the
            // parameter is absent.
            finalSocket.reuseAddress =
                params.getBooleanParameter(
                    "http.socket.reuseaddr",
                    false
                )
            finalSocket.bind(finalLocalAddress)
        }
        // A connect timeout of 0, the default here, makes connect wait without limit. The read
        // timeout is set before connect, so it already covers the first read.
        val connectTimeout = params.getIntParameter("http.connection.timeout", 0)
        val soTimeout = Analytics.getConnectionTimeout(params)
        try {
            finalSocket.soTimeout = soTimeout
            finalSocket.connect(remoteAddress, connectTimeout)
            return finalSocket
        } catch (e: SocketTimeoutException) {
            // Rethrown as the HTTP client's ConnectTimeoutException naming the remote address, so
            // callers can tell a connect timeout apart from other socket errors.
            throw ConnectTimeoutException("Connect to " + remoteAddress + " timed out")
        }
    }

    /**
     * Type 8 yields a PassthroughHasher. Every other type yields a DigestHolder wrapping a new
     * SHA-256 MessageDigest, and a missing algorithm is rethrown unchecked.
     */
    override fun create(): Any {
        return when (type) {
            8 -> PassthroughHasher()
            else -> try {
                DigestHolder(MessageDigest.getInstance("SHA-256"))
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            }
        }
    }

    override fun updateDigest(data: ByteArray, input: Any?, output: MessageDigest?) {}

    @Throws(IOException::class)
    override fun connectToHost(
        socket: Socket?,
        host: String,
        port: Int,
        localAddress: InetAddress?,
        localPort: Int,
        params: ek.g_2
    ): Socket {
        // No local endpoint is bound only when both address and port are unset. Otherwise a port
        // of 0 or less becomes 0, meaning any free port, and a null address becomes the wildcard.
        // For example, null with 8080 binds the wildcard on 8080, and an address with -1 binds
        // that address on an ephemeral port.
        val local = if (localAddress == null && localPort <= 0) {
            null
        } else {
            InetSocketAddress(localAddress, if (localPort > 0) localPort else 0)
        }

        // Name resolution happens here, so a lookup failure surfaces as UnknownHostException
        // before any socket work.
        val remoteAddress = InetAddress.getByName(host)

        return connectSocket(socket, InetSocketAddress(remoteAddress, port), local, params)
    }

    override fun onProductDetailsResponse(billingResult: BillingResult, list: List<ProductDetails>) {
        // Code 0 is BillingResponseCode.OK. Any other result skips the logging, the price storage
        // and the posted task.
        if (billingResult.responseCode == 0) {
            for (skuDetails in list) {
                val sku = skuDetails.productId
                // Products with no one-time offer are skipped entirely.
                val price: ProductDetails.OneTimePurchaseOfferDetails =
                    skuDetails.oneTimePurchaseOfferDetails ?: continue

                val formattedPrice = price.formattedPrice
                val productType = skuDetails.productType
                val priceCurrencyCode = price.priceCurrencyCode
                val name = skuDetails.name
                val priceAmountMicros = price.priceAmountMicros
                val title = skuDetails.title
                val description = skuDetails.description

                Log.e(
                    "BillingManager", "getSkuInAppPrice: " +
                            sku +
                            " formattedPrice " + formattedPrice +
                            " priceCurrencyCode " + priceCurrencyCode +
                            " priceAmountMicros " + priceAmountMicros +
                            " productType " + productType +
                            " name " + name +
                            " title " + title +
                            " description " + description
                )
                // Only the vip_lifetime product's formatted price is kept, and a later duplicate
                // entry in the list would overwrite it.
                if ("vip_lifetime" == sku) {
                    App.instance.userPrefs.inAppPrice = formattedPrice
                }
            }
            // Posted once per successful response, after the loop, even when the list is empty.
            App.instance.mainHandler.post(s2_2(7))
        }
    }

    override fun isHeightInverted(a: ArcValues): Boolean {
        return a.startY > a.endY
    }

    /**
     * Trims the bottom by the vertical extent times ratio. For example, startY 100, endY 40 and
     * ratio 0.25 give 60 × 0.25 = 15, so bottom decreases by 15.
     */
    override fun shrinkBottom(rect: RectF, ratio: Float, a: ArcValues) {
        val height = Math.abs(a.endY - a.startY)
        rect.bottom -= height * ratio
    }

    /**
     * Always null, so no UI-thread time is reported.
     */
    override val totalTimeInUiThreadMillis: Long? = null

    override fun newSocket(): Socket {
        return Socket()
    }

    /**
     * Type 4 passes 255 as the first argument to n0, a value interpolated over the angle between
     * the ends 0 and 255 as the second, and true. Every other type passes two interpolated values
     * with opposite ends, 255 to 0 and then 0 to 255, plus false.
     */
    override fun colorForAngle(angle: Float, startDegrees: Float, endDegrees: Float): n0 {
        return when (type) {
            4 -> {
                val colorValue =
                    ArcMath.interpolateChannel(startDegrees, endDegrees, angle, 0, 255)
                n0(255, colorValue, true)
            }

            else -> {
                val firstChannel =
                    ArcMath.interpolateChannel(startDegrees, endDegrees, angle, 255, 0)
                val secondChannel =
                    ArcMath.interpolateChannel(startDegrees, endDegrees, angle, 0, 255)
                n0(firstChannel, secondChannel, false)
            }
        }
    }

    override fun isWidthInverted(a: ArcValues): Boolean {
        return a.startX > a.endX
    }

    override fun newSocketForProxy(): Socket {
        return Socket()
    }

    /**
     * Half the horizontal extent, scaled by shrinkPercent, comes off each side. For example,
     * startX 10, endX 50 and shrinkPercent 0.5 give 40 / 2 × 0.5 = 10, so left rises by 10 and
     * right falls by 10, narrowing the rect by 20.
     */
    override fun shrinkSides(rect: RectF, shrinkPercent: Float, a: ArcValues) {
        val horizontalShrink = Math.abs(a.endX - a.startX)
        val horizontalPadding = horizontalShrink / 2.0f * shrinkPercent
        rect.left += horizontalPadding
        rect.right -= horizontalPadding
    }

    override fun colorForProgress(
        progress: Float,
        startDegrees: Float,
        endDegrees: Float
    ): n0 {
        // Type 1 interpolates only the first value, 255 down to 0, across startDegrees to
        // endDegrees, and fixes the second at 255. Other types split the range at midpoint, taken
        // from i_2.d with 0.35. The first value runs 255 to 0 over start to midpoint, and the
        // second runs 0 to 255 over midpoint to end.
        return when (type) {
            1 -> {
                val firstChannel =
                    ColorInterpolation.interpolateChannel(startDegrees, endDegrees, progress, 255, 0)
                n0(firstChannel, 255, false)
            }

            else -> {
                val midpoint =
                    i_2.d(endDegrees, startDegrees, 0.35f, startDegrees)
                val firstColorChannel =
                    ColorInterpolation.interpolateChannel(
                        startDegrees, midpoint, progress, 255, 0
                    )
                val secondColorChannel =
                    ColorInterpolation.interpolateChannel(
                        midpoint, endDegrees, progress, 0, 255
                    )
                n0(firstColorChannel, secondColorChannel, false)
            }
        }
    }

    override fun sizeFor(
        availableWidth: Float,
        availableHeight: Float,
        y: Float,
        baseWidth: Float,
        maxHeight: Float,
        baseHeight: Float,
        maxWidth: Float
    ): ArcValues {
        val factor = ArcMath.solveScale(baseWidth, baseHeight, availableHeight, y, availableWidth, true)
        // One factor from ArcMath.solveScale drives both scales. For example, factor 200 with
        // baseWidth 100 and baseHeight 50 gives scaleX 2 and scaleY 4. maxHeight is then
        // multiplied by scaleX and maxWidth by scaleY, and factor fills the third and fifth slots.
        val scaleX = factor / baseWidth
        val scaleY = factor / baseHeight
        return ArcValues(
            scaleX,
            scaleY,
            factor,
            maxHeight * scaleX,
            factor,
            maxWidth * scaleY
        )
    }

    override fun sizeForCompat(
        availableWidth: Float,
        availableHeight: Float,
        y: Float,
        baseA: Float,
        baseB: Float,
        sizeA: Float,
        sizeB: Float
    ): ArcValues {
        val scaleFactor = ColorInterpolation.solveScale(baseB, sizeB, availableHeight, y, availableWidth, true)
        // Uses the same scheme with ColorInterpolation.solveScale over baseB and sizeB. Here,
        // though, scaleFactor fills the fourth and sixth slots, while baseA and sizeA, once
        // scaled, fill the third and fifth.
        val scaleX = scaleFactor / baseB
        val scaleY = scaleFactor / sizeB
        return ArcValues(scaleX, scaleY, baseA * scaleX, scaleFactor, sizeA * scaleY, scaleFactor)
    }

    fun applyCardPadding(radiusScale: Float, holder: AdConfigBuilder) {
        val background = holder.background as u.a_2
        val c = holder.card as CardView
        val useCompatPadding: Boolean = c.getUseCompatPadding()
        val preventCornerOverlap: Boolean = c.getPreventCornerOverlap()
        // The background's e, f and g are compared with radiusScale and the card's two flags. Only
        // a change rewrites them, calls b(null) and invalidates, so repeated calls with the same
        // settings cause no redraw.
        if (radiusScale != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = radiusScale
            background.f = useCompatPadding
            background.g = preventCornerOverlap
            background.b(null)
            background.invalidateSelf()
        }
        // Without compat padding, the holder gets zero padding and the inset math is skipped.
        if (!c.getUseCompatPadding()) {
            holder.setPadding(0, 0, 0, 0)
            return
        }
        val roundRectDrawable: u.a_2 = holder.background as u.a_2
        val cornerRadius: Float = roundRectDrawable.e
        val shadowSize: Float = roundRectDrawable.a
        val far = shadowSize
        // Horizontal padding is the ceiling of u.b_2.a and vertical padding the ceiling of
        // u.b_2.b, both computed from the values read as cornerRadius and shadowSize plus the
        // overlap flag. Each result is applied to both opposite sides, so 5.2 becomes 6 on each.
        val i10 = Math.ceil(
            u.b_2.a(
                cornerRadius,
                far,
                c.getPreventCornerOverlap()
            ).toDouble()
        )
            .toInt()
        val vFar = shadowSize
        val i11 = Math.ceil(
            u.b_2.b(
                cornerRadius,
                vFar,
                c.getPreventCornerOverlap()
            ).toDouble()
        )
            .toInt()
        holder.setPadding(i10, i11, i10, i11)
    }

}
