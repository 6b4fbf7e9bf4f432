/*
 * Bundles unrelated single-method callbacks into one class: GIF encoding, RxJava error forwarding,
 * codec list access, subtitle decoders, lifecycle and dialog hooks, executors, binder wrapping and
 * HTTP principal lookup. The constructor-fixed kind is the only field. It changes behaviour only
 * in clearList and zza_5. The companion object holds instances for kinds 2 to 7, and the secondary
 * constructor makes kind 13. supportsFormat and createDecoder accept the same twelve MIME types,
 * so checking supportsFormat first keeps createDecoder from throwing.
 */
package media

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.IBinder
import android.os.IInterface
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.s0
import auth.AuthState
import auth.Credentials
import buffers.ByteBufferFiles
import app.dialog.DialogCallback2
import clientcontext.ClientContext
import codec.CodecListSource
import com.bumptech.glide.load.EncodeStrategy
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.text.ExoplayerCuesDecoder
import com.google.android.exoplayer2.text.SubtitleDecoder
import com.google.android.exoplayer2.text.SubtitleDecoderFactory
import com.google.android.exoplayer2.text.cea.Cea608Decoder
import com.google.android.exoplayer2.text.cea.Cea708Decoder
import com.google.android.exoplayer2.text.dvb.DvbDecoder
import com.google.android.exoplayer2.text.pgs.PgsDecoder
import com.google.android.exoplayer2.text.ssa.SsaDecoder
import com.google.android.exoplayer2.text.subrip.SubripDecoder
import com.google.android.exoplayer2.text.ttml.TtmlDecoder
import com.google.android.exoplayer2.text.tx3g.Tx3gDecoder
import com.google.android.exoplayer2.text.webvtt.Mp4WebvttDecoder
import com.google.android.exoplayer2.text.webvtt.WebvttDecoder
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.gms.ads.internal.client.zzby
import com.google.android.gms.ads.internal.client.zzcl
import com.google.android.gms.ads.internal.util.client.zzq
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.ads.zzbgc
import com.google.android.gms.internal.ads.zzbkq
import com.google.android.gms.internal.ads.zzbsy
import com.google.android.gms.internal.ads.zzbyg
import com.google.android.gms.internal.ads_identifier.zzh
import com.google.android.gms.internal.base.zaq
import com.google.android.gms.internal.stats.zze
import com.google.common.base.internal.Finalizer
import com.google.firebase.heartbeatinfo.HeartBeatConsumer
import connection.SecureConnection
import dialog.ConfirmDialog
import encoding.EncodeOptions
import encoding.ResourceEncoder
import factory.ViewModelFactory
import finalizer.FinalizerLoader
import host.FragmentHost
import io.reactivex.exceptions.OnErrorNotImplementedException
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.Principal
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.logging.Logger
import javax.net.ssl.SSLSession
import lifecycle.ActivityRegistrar
import lifecycle.Lifecycle
import lifecycle.LifecycleHost
import lifecycle.LifecycleListener
import pool.ListRecycler
import protocol.HttpContext
import reactive.ErrorConsumer
import resource.Resource
import text.StyledText

/**
 * Shared implementation of many small interfaces; [kind] selects the behaviour
 * of [clearList] and [zza_5].
 */
class MultiTypeHelper(@JvmField val kind: Int) : ResourceEncoder, ErrorConsumer, zzq, HeartBeatConsumer, Lifecycle,
    ActivityRegistrar, LifecycleHost, zzh, FinalizerLoader, DialogCallback2, zaq, SubtitleDecoderFactory,
    ViewModelFactory, ListRecycler, CodecListSource, zze, RewardItem {

  private fun consume(o: Any?) {}

  override fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy {
    return EncodeStrategy.SOURCE
  }

  /**
   * Any argument that is not a Throwable fails the cast; a Throwable is wrapped in
   * OnErrorNotImplementedException before being handed on.
   */
  override fun accept(o: Any?) {
    val error = o as Throwable
    com.bumptech.glide.d_2.B(OnErrorNotImplementedException(error))
  }

  /**
   * Valid indices run from 0 to getCodecCount() - 1, so the two methods together walk the device
   * codec list.
   */
  override fun getCodecInfo(i: Int): MediaCodecInfo {
    return MediaCodecList.getCodecInfoAt(i)
  }

  override fun writeGifToFile(o: Any?, file: File, options: EncodeOptions): Boolean {

    var data: Resource = o as Resource
    val image = data.get() as AnimatedImage

    try {
      // The read-only view shares the decoder's bytes but keeps its own position, so writing it
      // does not move the decoder's buffer; the file gets the original encoded bytes, not
      // re-encoded frames.
      var byteBuffer: ByteBuffer = (image.state.frameLoader as FrameLoader).decoder.data.asReadOnlyBuffer()

      // An IOException during the write returns false instead of propagating.
      ByteBufferFiles.writeToFile(byteBuffer, file)
      return true
    } catch (e: IOException) {
      if (Log.isLoggable("GifEncoder", 5)) {
        return false
      }
      return false
    }
  }

  /**
   * Matches on the exact sampleMimeType; a null or unlisted type throws IllegalArgumentException.
   */
  override fun createDecoder(format: Format): SubtitleDecoder {
    return when (format.sampleMimeType) {
      MimeTypes.TEXT_VTT -> WebvttDecoder()
      MimeTypes.TEXT_SSA -> SsaDecoder(format.initializationData)
      MimeTypes.APPLICATION_MP4VTT -> Mp4WebvttDecoder()
      MimeTypes.APPLICATION_SUBRIP -> SubripDecoder()
      MimeTypes.APPLICATION_TX3G -> Tx3gDecoder(format.initializationData)
      // Both CEA-608 variants share one decoder, which is given the matched MIME type; the !!
      // cannot fail because the value just equalled a non-null constant.
      MimeTypes.APPLICATION_CEA608, MimeTypes.APPLICATION_MP4CEA608 ->
        Cea608Decoder(format.sampleMimeType!!, format.accessibilityChannel, 16000L)
      MimeTypes.APPLICATION_CEA708 -> Cea708Decoder(format.accessibilityChannel, format.initializationData)
      MimeTypes.APPLICATION_TTML -> TtmlDecoder()
      MimeTypes.TEXT_EXOPLAYER_CUES -> ExoplayerCuesDecoder()
      MimeTypes.APPLICATION_DVBSUBS -> DvbDecoder(format.initializationData)
      MimeTypes.APPLICATION_PGS -> PgsDecoder()
      else -> throw IllegalArgumentException(
        "Attempted to create decoder for unsupported MIME type: " + format.sampleMimeType
      )
    }
  }

  /**
   * Capabilities are ignored: ("secure-playback", video/avc) gives true, while ("secure-playback",
   * video/hevc) gives false.
   */
  override fun isSecureAvcPlayback(s: String?, s1: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
    return ("secure-playback" == s && MimeTypes.VIDEO_H264 == s1)
  }

  override fun bindActivity(activity: FragmentActivity) {}

  override fun getFinalizerClass(): Class<*>? {
    return try {
      if (false) {
        throw ClassNotFoundException()
      } else {
        // Reading this static field initialises the Finalizer class before its Class object is
        // returned.
        val logger: Logger = Finalizer.d
        Finalizer::class.java
      }
    } catch (classNotFoundException: ClassNotFoundException) {
      throw AssertionError(classNotFoundException)
    }
  }

  /**
   * Kind 26 leaves the argument alone; every other kind clears it, so null or a non-list throws.
   * None of the companion instances or the kind 13 constructor uses 26.
   */
  override fun clearList(o: Any?) {
    when (kind) {
      26 -> return
      else -> (o as MutableList<*>).clear()
    }
  }

  override fun getAmount(): Int {
    return 1
  }

  override fun getType(): String {
    return ""
  }

  override fun supportsCodec(s: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
    return false
  }

  override fun getCodecCount(): Int {
    return MediaCodecList.getCodecCount()
  }

  /**
   * Calls onStart at once, and stop does nothing, so a listener behaves as if this lifecycle were
   * always started.
   */
  override fun start(listener: LifecycleListener) {
    listener.onStart()
  }

  override fun onDialog(dialog: ConfirmDialog) {
    dialog.dismiss()
  }

  override fun stop(listener: LifecycleListener) {
  }

  override fun hasFeature(): Boolean {
    return false
  }

  // Principal of a connection-based auth scheme, else the local principal of the SSL session.
  fun getPrincipal(context: HttpContext): Principal? {
    var clientContext: ClientContext = ClientContext.adapt(context)
    var authState: AuthState? = clientContext.getTargetAuthState()
    var principal: Principal? = null

    if (authState != null) {
      var scheme: org.apache.http.impl.auth.a_2? = authState.scheme
      var credentials: Credentials? = authState.credentials
      // The target principal counts only for a complete, connection-based scheme with credentials;
      // a complete but non-connection-based scheme yields null and falls through to the proxy
      // check.
      var userPrincipal: Principal? = if (scheme == null || (!scheme.isComplete() || !scheme.isConnectionBased()) || credentials == null)
        null
      else
        credentials.getUserPrincipal()

      // The proxy state is checked only when the target gave nothing; a null target auth state
      // skips both and goes straight to the TLS session.
      if (userPrincipal == null) {
        var proxyState: AuthState = clientContext.getProxyAuthState()
        var proxyScheme: org.apache.http.impl.auth.a_2? = proxyState.scheme
        if (proxyScheme != null && proxyScheme.isComplete() && proxyScheme.isConnectionBased()) {
          var proxyCredentials: Credentials? = proxyState.credentials
          if (proxyCredentials != null) {
            principal = proxyCredentials.getUserPrincipal()
          }
        }
      } else {
        principal = userPrincipal
      }
    }

    // Last resort: the principal this side presented in an open secure connection's session; a
    // plain or closed connection leaves the result null.
    if (principal == null) {
      var connection: org.apache.http.g_2 = clientContext.getAttribute(org.apache.http.g_2::class.java, "http.connection") as org.apache.http.g_2

      if (connection.isOpen() && connection is SecureConnection) {
        val session: SSLSession? = connection.getSslSession()
        if (session != null) {
          principal = session.getLocalPrincipal()
        }
      }
    }
    return principal
  }

  fun isSpannableText(sequence: CharSequence): Boolean {
    return sequence is StyledText
  }

  /**
   * Mirrors createDecoder's MIME list; a null sampleMimeType returns false.
   */
  override fun supportsFormat(format: Format): Boolean {
    var mimeType: String? = format.sampleMimeType
    return (MimeTypes.TEXT_VTT == mimeType || MimeTypes.TEXT_SSA == mimeType
        || MimeTypes.APPLICATION_TTML == mimeType
        || MimeTypes.APPLICATION_MP4VTT == mimeType
        || MimeTypes.APPLICATION_SUBRIP == mimeType
        || MimeTypes.APPLICATION_TX3G == mimeType
        || MimeTypes.APPLICATION_CEA608 == mimeType
        || MimeTypes.APPLICATION_MP4CEA608 == mimeType
        || MimeTypes.APPLICATION_CEA708 == mimeType
        || MimeTypes.APPLICATION_DVBSUBS == mimeType
        || MimeTypes.APPLICATION_PGS == mimeType
        || MimeTypes.TEXT_EXOPLAYER_CUES == mimeType)
  }

  /**
   * The count argument is ignored; this always builds a single-thread pool on the given factory.
   */
  override fun zaa(factory: ThreadFactory, i: Int): ExecutorService {
    return zac(1, factory, 1)
  }

  /**
   * Both arguments are ignored; the result is a four-thread pool on the default thread factory.
   */
  override fun zab(i: Int, i1: Int): ExecutorService {
    return zac(4, Executors.defaultThreadFactory(), 2)
  }

  // Fixed-size pool whose idle core threads time out after 60 seconds.
  override fun zac(i: Int, factory: ThreadFactory, i1: Int): ExecutorService {
    // Core and maximum sizes are both i, and the unbounded queue makes extra tasks wait rather
    // than start threads or be rejected.
    val executor: ThreadPoolExecutor =
      ThreadPoolExecutor(i, i, 60L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(), factory)
    // With core-thread timeout an idle pool shrinks to zero threads instead of keeping i alive.
    executor.allowCoreThreadTimeOut(true)
    // The wrapper hides the ThreadPoolExecutor, so callers cannot cast back and resize it.
    return Executors.unconfigurableExecutorService(executor)
  }

  // Wraps a binder in the interface selected by kind.
  override fun zza_5(obj: Any?): Any? {

    // Kinds 2, 3, 4 and 6 delegate to a static helper; kind 5 and all other kinds resolve the
    // binder inline.
    return when (kind) {
      2 -> zzbsy.zzb(obj as IBinder?)
      3 -> zzbyg.zzb(obj as IBinder?)
      4 -> zzbkq.zzb(obj as IBinder?)
      5 -> {
        var data = obj as IBinder?

        if (data != null) {
          // queryLocalInterface finds an object only for an in-process binder; a local zzcl is
          // returned directly, otherwise the binder is wrapped in a new zzcl.
          var local: IInterface? = data.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdPreloaderCreator")
          if (local is zzcl) {
            return local
          }
          zzcl(data)
        } else {
          null
        }
      }

      6 -> zzbgc.zzb(obj as IBinder?)

      else -> {
        var data = obj as IBinder?
        if (data == null) {
          null
        } else {
          var local: IInterface? = data.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator")
          if (local is zzby) {
            return local
          }
          zzby(data)
        }
      }
    }
  }

  /**
   * One shared instance per zza_5 branch: kinds 2 to 6 hit numbered cases, and 7 reaches the
   * default.
   */
  companion object {
    @JvmField
    val handlerTwo = MultiTypeHelper(2)
    @JvmField
    val handlerThree = MultiTypeHelper(3)
    @JvmField
    val handlerFour = MultiTypeHelper(4)
    @JvmField
    val handlerFive = MultiTypeHelper(5)
    @JvmField
    val handlerSix = MultiTypeHelper(6)
    @JvmField
    val handlerSeven = MultiTypeHelper(7)

  }

  /**
   * Both arguments are ignored; kind 13 takes the default branches of clearList and zza_5.
   */
  constructor(host: FragmentHost, s: s0) : this(13) {
  }


}
