/*
 * Implements many callback interfaces in one object: a bitmap source that allocates on every
 * request, a file cache that stores nothing, empty listeners, a factory that returns a new
 * AdManager for any class, fade and fit calculators, a loader factory and a handler that records
 * subscription prices. variant chooses the fade formulas; the other methods ignore it.
 */
package app.ui.transform

import android.graphics.Bitmap
import android.graphics.RectF
import android.util.Log
import androidx.lifecycle.r0_2
import androidx.lifecycle.t0_2
import bitmap.BitmapPool
import cache.FileCache
import com.android.billingclient.api.i_2
import com.android.billingclient.api.n_2
import com.android.billingclient.api.o_2
import com.android.billingclient.api.p_2
import com.android.billingclient.api.q_2
import com.google.android.gms.internal.ads.n0
import com.google.android.gms.stats.zzd
import com.google.common.util.concurrent.s2_2
import com.manager.money.App
import events.EventListener
import fit.FitResult
import java.io.File
import java.io.InputStream
import keys.CacheKey
import kotlin.jvm.internal.d_2
import kotlin.math.abs
import loader.Loader
import loader.LoaderFactory
import loader.LoaderModel
import loader.LoaderRegistry
import loader.TextCallback
import motion.FadeModeEvaluator
import motion.FitModeEvaluator
import motion.MotionUtils
import reflect.ClassMapping
import transition.FadeEvaluator
import transition.FitEvaluator
import transition.TransitionUtils
import viewmodel.CreationExtras
import writers.CacheWriter

open class MultiCallback(val variant: Int) : t0_2, FadeEvaluator, FitEvaluator,
  FadeModeEvaluator, FitModeEvaluator, zzd,
  BitmapPool, FileCache,
  q_2, EventListener, LoaderFactory {

  /**
   * Nothing is pooled: both getters allocate a new bitmap and recycle frees it at once.
   */
  override fun getBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap
   = Bitmap.createBitmap(width, height, config)

  override fun getDirtyBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap
   = Bitmap.createBitmap(width, height, config)

  override fun recycle(bitmap: Bitmap) = bitmap.recycle()

  /**
   * Ignores modelClass; q drops extras and o converts the class before reaching here, so every
   * route yields a new AdManager.
   */
  override fun m(modelClass: Class<*>): r0_2
   = AdManager()

  override fun q(modelClass: Class<*>, extras: CreationExtras): r0_2
   = m(modelClass)

  override fun o(kClass: d_2, extras: CreationExtras): r0_2 =
    q(ClassMapping.toJavaClass(kClass), extras)

  override fun put(request: CacheKey, log: CacheWriter) = Unit

  /**
   * put discards its writer and get always returns null, so every lookup misses.
   */
  override fun get(request: CacheKey): File? = null

  override fun onStateChanged(x: Int, y: Int, count: Int, flag: Boolean) = Unit

  override fun onCountChanged(count: Int) = Unit

  override fun onBoundsChanged(left: Int, top: Int, right: Int, bottom: Int) = Unit

  override fun evaluateCrossFade(fraction: Float, from: Float, to: Float): n0 =
    if (variant == 5) {
      n0(MotionUtils
        .lerp(from, to, fraction, 255, 0), 255, false)
    }
    else {
      val mid = com.google.common.math.i_2
        .d(to, from, 0.35f, from)

      n0(MotionUtils
        .lerp(from, mid, fraction, 255, 0), MotionUtils
        .lerp(mid, to, fraction, 0, 255), false)
    }

  override fun evaluateFade(fraction: Float, from: Float, to: Float): n0 =
    if (variant == 1) {
      n0(255, TransitionUtils
        .lerp(from, to, fraction, 0, 255), true)
    }
    else {
      n0(TransitionUtils
        .lerp(from, to, fraction, 255, 0), TransitionUtils
        .lerp(from, to, fraction, 0, 255), false)
    }

  override fun clear() = Unit

  override fun shouldMaskVertically(info: FitResult): Boolean
   = info.startHeight > info.endHeight

  override fun maskHorizontally(rect: RectF, scale: Float, info: FitResult) {
    // Trims half the width difference, scaled, from each side: widths 100 and 60 at scale 2 move
    // left and right inward by 40 each.
    val ox = abs(info.endWidth - info.startWidth)

    rect.left += ox / 2f * scale

    rect.right -= ox / 2f * scale
  }

  override fun maskVertically(rect: RectF, scale: Float, info: FitResult) {
    // Only the bottom edge moves, by the full height difference: heights 80 and 50 at scale 1
    // raise bottom by 30.
    rect.bottom -= abs(info.endHeight - info.startHeight) * scale
  }

  override fun shouldMaskHorizontally(info: FitResult): Boolean
   = info.startWidth > info.endWidth

  override fun fitToWidth(fraction: Float, toCenterX: Float, toCenterY: Float, imageWidth: Float, imageHeight: Float, viewWidth: Float, viewHeight: Float): FitResult {
    val scale = TransitionUtils
      .scaledSize(imageWidth, viewWidth, toCenterX, toCenterY, fraction, true)
    // Image and view share the computed width and each height scales by its own ratio: image
    // 200x100, view 400x300 and width 100 give heights 50 and 75.
    return FitResult(
      scale / imageWidth,
      scale / viewWidth,
      scale,
      imageHeight * (scale / imageWidth),
      scale,
      viewHeight * (scale / viewWidth)
    )
  }

  override fun fitToHeight(fraction: Float, toCenterX: Float, toCenterY: Float, imageWidth: Float, imageHeight: Float, viewWidth: Float, viewHeight: Float): FitResult {
    val scale = MotionUtils
      .scaledSize(imageHeight, viewHeight, toCenterX, toCenterY, fraction, true)
    return FitResult(
      scale / imageHeight,
      scale / viewHeight,
      imageWidth * (scale / imageHeight),
      scale,
      viewWidth * (scale / viewHeight),
      scale
    )
  }

  override fun build(factory: LoaderRegistry): Loader
   = TextCallback(
    factory.build(LoaderModel::class.java,
      InputStream::class.java
    ), 1
  )

  override fun e(billingResult: i_2, purchaseHistoryRecords: ArrayList<p_2?>) {
    // Prices are read, and the main-handler post made, only when billingResult.a is 0.
    if (billingResult.a == 0) {
      for (purchase in purchaseHistoryRecords) {
        // Failures are caught per entry, so a failing record moves on to the next one.
        try {
          purchase as p_2

          val sku: String = purchase.c

          purchase.j?.let { offerDetailsList ->
            for (offerDetails in offerDetailsList) {
              offerDetails as o_2

              val offerToken: String = offerDetails.a
              val pricingPhaseList: ArrayList<n_2> = offerDetails.b.b as ArrayList<n_2>

              for (pricingPhase in pricingPhaseList) {
                val price: String = pricingPhase.a
                val priceCurrencyCode = pricingPhase.c

                val priceAmountMicros = pricingPhase.b

                val billingCycleCount = pricingPhase.e
                val billingPeriod = pricingPhase.d

                val recurrenceMode = pricingPhase.f

                Log.e("BillingManager", "getSkuPrice: $sku formattedPrice $price priceCurrencyCode $priceCurrencyCode priceAmountMicros $priceAmountMicros billingCycleCount $billingCycleCount billingPeriod $billingPeriod recurrenceMode $recurrenceMode offerToken $offerToken title ${purchase.e} name ${purchase.f} description ${purchase.g}")

                // Each phase overwrites the price, so with two phases on vip_monthly the second
                // one's price is kept; other SKUs store nothing.
                if (sku.equals("vip_monthly")) {
                  App.instance.userPrefs.monthPrice = price
                }

                else if (sku.equals("vip_yearly")) {
                  App.instance.userPrefs.yearlyPrice = price
                }
              }
            }
          }
        }

        catch (ex: Exception) {
          ex.message
        }
      }

      App.instance.mainHandler.post(s2_2(5))
    }
  }
}
