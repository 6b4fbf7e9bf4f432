/*
 * Puts many unrelated callback interfaces into one class: decoder ranking, media extraction, ID3
 * frame filtering, ad parsing functions, billing, HTTP authentication and DNS, transport retries,
 * file permissions and transitions. Its only state is the int counter fixed at construction.
 * Methods that switch on counter use it to pick a branch, and the same number means different
 * things in different methods. For example, counter 6 makes then return a task completed with null
 * but makes the no-argument createExtractors return a WavExtractor. Several methods ignore counter
 * and always behave the same.
 */
package app.vast.builder;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import androidx.transition.Transition;

import backend.BackendRequest;
import backend.BackendResponse;

import codec.DecoderRanker;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.RetryStrategy;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.inmobi.media.ub_2;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.StaticResourceParser;
import com.smaato.sdk.video.vast.parser.TrackingParser;

import extractors.ExtractorsFactoryDefaults;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Authenticator;
import okhttp3.Dns;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import tempfiles.FileAttributeSupplier;
import tempfiles.FilePermissionSets;

import transitions.TransitionListener;
import transitions.TransitionNotifier;

public final class MultiFunctionHelper implements CheckedFunction, ExtractorsFactory, Id3Decoder.FramePredicate,
        SuccessContinuation, Function, Bundleable.Creator, DecoderRanker, com.android.billingclient.api.s_2,
        Authenticator, Dns, RetryStrategy, TransportScheduleCallback, FileAttributeSupplier, TransitionNotifier {

    // Selects which behaviour this instance provides.
    public final int counter;

    /**
     * Only the selector is stored. Which values mean anything depends on the method called, and an
     * unmatched value takes that method's default branch.
     */
    public MultiFunctionHelper(int i) {
        this.counter = i;
    }

    /**
     * Scores a decoder by its name alone. With counter 18, names starting with OMX.google or
     * c2.android score 1, and every other name scores 0 except one exact MTK raw audio name. With
     * any other counter, only the OMX.google prefix scores 1, so a c2.android name gets 0 there.
     */
    @Override
    public final int rankDecoder(Object obj) {
        int i2 = this.counter;
        MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) obj;
        switch (i2) {
            case 18:
                Pattern pattern = MediaCodecUtil.a;
                String str = mediaCodecInfo.name;
                if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
                    return 1;
                }
                // The -1 result needs both an SDK level below 26 and that exact MTK name: it
                // scores -1 on SDK 25 but 0 on SDK 26.
                if (Util.SDK_INT >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                    return 0;
                }
                return -1;
            default:
                Pattern pattern2 = MediaCodecUtil.a;
                return mediaCodecInfo.name.startsWith("OMX.google") ? 1 : 0;
        }
    }

    /**
     * Counters 0 and 1 cast the input to String before parsing, so a non-String value throws
     * ClassCastException there. Any other counter passes the object unchanged to FunctionUtils.c.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.counter) {
            case 0:
                return StaticResourceParser.b((String) obj);
            case 1:
                return TrackingParser.a((String) obj);
            default:
                return FunctionUtils.c(obj);
        }
    }

    /**
     * Ignores counter and returns whatever okhttp3.a_2.a gives for this route and response.
     */
    @Override
    public final Request authenticate(Route route, Response response) {
        return okhttp3.a_2.a(route, response);
    }

    /**
     * Sends the billing result and list to ub_2.b when counter is 20, and to ub_2.a for every
     * other counter.
     */
    @Override
    public final void b(com.android.billingclient.api.i_2 result, List list) {
        switch (this.counter) {
            case 20:
                ub_2.b(result, list);
                return;
            default:
                ub_2.a(result, list);
                return;
        }
    }

    /**
     * Ignores counter and only reports the start to the listener, passing the same transition
     * through.
     */
    @Override
    public final void beginTransition(TransitionListener listener, Transition transition) {
        listener.onTransitionStart(transition);
    }

    /**
     * Ignores counter and hands the work to ExtractorsFactoryDefaults, passing this instance as
     * the factory along with the uri and map.
     */
    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        int i = this.counter;
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }

    // Accepts COMM and MLLT frames; ID3v2.2 frame ids have only three characters.
    @Override
    public final boolean evaluate(int version, int id0, int id1, int id2, int id3) {
        // With version 2 the fourth id is not checked, so the first three codes decide the match;
        // with any other version all four codes must match.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2);
    }

    /**
     * Rebuilds a Cue from a Bundle by setting each field only when its key is present, so absent
     * keys keep the builder's defaults. For indices 10 to 16 the base-36 key is a single letter:
     * Integer.toString(10, 36) is "a" and 16 gives "g".
     */
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        Cue cue = Cue.EMPTY;
        Cue.Builder builder = new Cue.Builder();
        // Bundle keys are the field indices written in base 36.
        CharSequence charSequence = bundle.getCharSequence(Integer.toString(0, 36));
        if (charSequence != null) {
            builder.setText(charSequence);
        }
        Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Integer.toString(1, 36));
        if (alignment != null) {
            builder.setTextAlignment(alignment);
        }
        Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(Integer.toString(2, 36));
        if (alignment2 != null) {
            builder.setMultiRowAlignment(alignment2);
        }
        Bitmap bitmap = (Bitmap) bundle.getParcelable(Integer.toString(3, 36));
        if (bitmap != null) {
            builder.setBitmap(bitmap);
        }
        // The line value and its type are applied together, so if either key is missing neither is
        // set.
        if (bundle.containsKey(Integer.toString(4, 36)) && bundle.containsKey(Integer.toString(5, 36))) {
            builder.setLine(bundle.getFloat(Integer.toString(4, 36)), bundle.getInt(Integer.toString(5, 36)));
        }
        if (bundle.containsKey(Integer.toString(6, 36))) {
            builder.setLineAnchor(bundle.getInt(Integer.toString(6, 36)));
        }
        if (bundle.containsKey(Integer.toString(7, 36))) {
            builder.setPosition(bundle.getFloat(Integer.toString(7, 36)));
        }
        if (bundle.containsKey(Integer.toString(8, 36))) {
            builder.setPositionAnchor(bundle.getInt(Integer.toString(8, 36)));
        }
        // Text size needs its value under key 10 and its type under key 9; one without the other
        // is ignored.
        if (bundle.containsKey(Integer.toString(10, 36)) && bundle.containsKey(Integer.toString(9, 36))) {
            builder.setTextSize(bundle.getFloat(Integer.toString(10, 36)), bundle.getInt(Integer.toString(9, 36)));
        }
        if (bundle.containsKey(Integer.toString(11, 36))) {
            builder.setSize(bundle.getFloat(Integer.toString(11, 36)));
        }
        if (bundle.containsKey(Integer.toString(12, 36))) {
            builder.setBitmapHeight(bundle.getFloat(Integer.toString(12, 36)));
        }
        if (bundle.containsKey(Integer.toString(13, 36))) {
            builder.setWindowColor(bundle.getInt(Integer.toString(13, 36)));
        }
        // Key 14 is read as a flag that defaults to false, so when it is absent or false the
        // window colour is cleared, even if key 13 has just set it.
        if (!bundle.getBoolean(Integer.toString(14, 36), false)) {
            builder.clearWindowColor();
        }
        if (bundle.containsKey(Integer.toString(15, 36))) {
            builder.setVerticalType(bundle.getInt(Integer.toString(15, 36)));
        }
        if (bundle.containsKey(Integer.toString(16, 36))) {
            builder.setShearDegrees(bundle.getFloat(Integer.toString(16, 36)));
        }
        return builder.build();
    }

    /**
     * Counter 26 yields the file permission set and 27 the directory set, each wrapped as a POSIX
     * file attribute. Any other counter throws an IOException whose message names the default
     * FileSystem.
     */
    @Override
    public final FileAttribute get() throws IOException {
        switch (this.counter) {
            case 26:
                return PosixFilePermissions.asFileAttribute(FilePermissionSets.filePermissions());
            case 27:
                return PosixFilePermissions.asFileAttribute(FilePermissionSets.directoryPermissions());
            default:
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("unrecognized FileSystem type ");
                stringBuilder.append(FileSystems.getDefault());
                throw new IOException(stringBuilder.toString());
        }
    }

    /**
     * Ignores counter and returns whatever okhttp3.b_2.a yields for the host name.
     */
    @Override
    public final List lookup(String str) {
        return okhttp3.b_2.a(str);
    }

    @Override
    public final void onSchedule(Exception exc) {
    }

    /**
     * Ignores counter. With no redirect URL it returns null, so there is no new request; otherwise
     * it logs the redirect and returns a new request aimed at it that keeps the original
     * logRequest and extra.
     */
    @Override
    public final Object shouldRetry(Object obj, Object obj2) {
        BackendRequest request = (BackendRequest) obj;
        BackendResponse response = (BackendResponse) obj2;
        if (response.redirectUrl == null) {
            return null;
        }
        Logging.d("CctTransportBackend", "Following redirect to: %s", response.redirectUrl);
        return new BackendRequest(response.redirectUrl, request.logRequest, request.extra);
    }

    /**
     * Whatever the counter, the input is only cast, to ConfigContainer for 6 and to FetchResponse
     * otherwise, and the task returned is already complete with a null result. An input of the
     * wrong type throws ClassCastException before any task is made.
     */
    @Override
    public final Task then(Object obj) {
        switch (this.counter) {
            case 6:
                ConfigContainer configContainer = (ConfigContainer) obj;
                return Tasks.forResult((Object) null);
            case 7:
                ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) obj;
                return Tasks.forResult((Object) null);
            default:
                ConfigFetchHandler.FetchResponse fetchResponse2 = (ConfigFetchHandler.FetchResponse) obj;
                return Tasks.forResult((Object) null);
        }
    }

    /**
     * Each call returns a new one-element array holding a fresh extractor picked by counter: 2
     * gives MP3, 4 fragmented MP4, 5 MP4, and 10 to 15 give Ogg, AC-3, AC-4, ADTS, PS and TS in
     * that order.
     */
    @Override
    public final Extractor[] createExtractors() {
        int i = this.counter;
        switch (i) {
            case 2:
                return new Extractor[]{new Mp3Extractor()};
            case 4:
                return new Extractor[]{new FragmentedMp4Extractor()};
            case 5:
                return new Extractor[]{new Mp4Extractor()};
            // Counters 6 to 9 share the default branch with any unlisted value, such as 0, 3 or
            // 16, and all of them get a WavExtractor. Cases 10 to 15 still match their own labels
            // even though they come after default.
            case 6:
            case 7:
            case 8:
            case 9:
            default:
                return new Extractor[]{new WavExtractor()};
            case 10:
                return new Extractor[]{new OggExtractor()};
            case 11:
                return new Extractor[]{new Ac3Extractor()};
            case 12:
                return new Extractor[]{new Ac4Extractor()};
            case 13:
                return new Extractor[]{new AdtsExtractor()};
            case 14:
                return new Extractor[]{new PsExtractor()};
            case 15:
                return new Extractor[]{new TsExtractor()};
        }
    }
}
