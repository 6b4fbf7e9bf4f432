/*
 * Routes many unrelated callback interfaces through one object built from an integer kind plus two
 * opaque values, target and payload. Each interface method casts target and payload to the types
 * its branch needs, then either forwards them with its own argument to a static helper or listener
 * method, or does the work inline. All three fields are final, so a dispatcher's behaviour is
 * fixed at construction. A kind paired with objects of the wrong types fails with
 * ClassCastException only when the callback fires. Several methods ignore kind entirely and always
 * run the same code.
 */
package app.dispatch;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;

import androidx.transition.Transition;

import callbacks.CallbackAdapter;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector$TrackInfo$Factory;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.y0_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.fi.NonNullConsumerUtils;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

import java.nio.file.Path;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import net.pubnative.lite.sdk.DeviceInfo;
import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.interstitial.activity.HyBidInterstitialActivity;
import net.pubnative.lite.sdk.rewarded.activity.HyBidRewardedActivity;
import net.pubnative.lite.sdk.utils.URLValidator;

import org.apache.commons.io.filefilter.AgeFileFilter;
import org.apache.commons.io.filefilter.EmptyFileFilter;
import org.apache.commons.io.filefilter.HiddenFileFilter;
import org.apache.commons.io.filefilter.SizeFileFilter;

import signal.CancelListener;

import store.MetadataEntry;
import store.StoreConfig;
import store.StoreFunction;

import supplier.ResultSupplier;

/**
 * Shared callback implementation; {@code kind} selects which behaviour each callback method performs
 * on {@code target} and {@code payload}.
 */
public final class CallbackDispatcher implements TransportScheduleCallback, ListenerSet.Event, NonNullConsumer, ResultSupplier, Continuation, DeviceInfo.Listener, URLValidator.URLValidatorListener, CancelListener, SynchronizationGuard.CriticalSection, DefaultTrackSelector$TrackInfo$Factory, StoreFunction, ListenerSet.IterationFinishedEvent {

    /**
     * Each switch treats any value it does not list as its default branch. apply, onCancel,
     * invoke(Object, FlagSet), onInfoLoaded, onSchedule and then never read it.
     */
    public final int kind;
    /**
     * Cast without checks to whatever the selected branch expects, so its required type depends on
     * both kind and the callback invoked.
     */
    public final Object target;
    public final Object payload;


    public CallbackDispatcher(final int kind, final Object target, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void accept(final Object o) {
        // Kinds 2 to 6 have their own cases. Every other kind falls to the default and casts
        // target to a VideoClicks builder.
        switch (this.kind) {
            case 2: {
                final NonNullConsumer first = (NonNullConsumer) this.target;
                final NonNullConsumer nonNullConsumer = (NonNullConsumer) this.payload;
                NonNullConsumerUtils.a(first, nonNullConsumer, o);
                return;
            }
            case 3: {
                final VastResult vastResult = (VastResult) o;
                final HashSet set = (HashSet) this.target;
                final NonNullConsumer nonNullConsumer2 = (NonNullConsumer) this.payload;
                VastTreeBuilder.a(set, nonNullConsumer2, vastResult);
                return;
            }
            case 4: {
                // Kinds 4 to 6 and the default share one shape: the builder in target, the list in
                // payload and the incoming ParseResult go to one static method of the matching
                // parser class.
                final List list = (List) this.payload;
                final ParseResult parseResult = (ParseResult) o;
                ExtensionParser.c((Extension.Builder) this.target, list, parseResult);
                return;
            }
            case 5: {
                final List list2 = (List) this.payload;
                final ParseResult parseResult2 = (ParseResult) o;
                IconParser.f((Icon.Builder) this.target, list2, parseResult2);
                return;
            }
            case 6: {
                final List list3 = (List) this.payload;
                final ParseResult parseResult3 = (ParseResult) o;
                VerificationParser.f((Verification.Builder) this.target, list3, parseResult3);
                return;
            }
            default: {
                final List list4 = (List) this.payload;
                final ParseResult parseResult4 = (ParseResult) o;
                VideoClicksParser.b((VideoClicks.Builder) this.target, list4, parseResult4);
                return;
            }
        }
    }

    @Override
    public Object get() {
        // Kinds 8 to 10 pick the age, empty and hidden filters, and any other kind is treated as a
        // size filter. The filter and the Path in payload go to that class's static a, and its
        // return value is passed back unchanged.
        switch (this.kind) {
            case 8: {
                return AgeFileFilter.a((AgeFileFilter) this.target, (Path) this.payload);
            }
            case 9: {
                return EmptyFileFilter.a((EmptyFileFilter) this.target, (Path) this.payload);
            }
            case 10: {
                return HiddenFileFilter.a((HiddenFileFilter) this.target, (Path) this.payload);
            }
            default: {
                return SizeFileFilter.a((SizeFileFilter) this.target, (Path) this.payload);
            }
        }
    }

    /**
     * Expects the open database as argument, the event store as target and a TransportContext as
     * payload. The batch starts from the list v returns for that context with loadBatchSize as its
     * third argument.
     */
    @Override
    public Object apply(final Object o) {
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) o;
        final SQLiteEventStore sqLiteEventStore = (SQLiteEventStore) this.target;
        final StoreConfig config = (StoreConfig) sqLiteEventStore.d;
        final List<PersistedEvent> list = sqLiteEventStore.v(sqLiteDatabase, (TransportContext) this.payload, config.loadBatchSize);
        // Fill the remaining batch with events of the other priorities.
        for (final Priority priority : Priority.values()) {
            // The payload's own priority is skipped because its events were loaded first.
            if (priority != ((TransportContext) this.payload).getPriority()) {
                // The remaining room is recomputed before each priority. For example, with
                // loadBatchSize 200 and 150 events already held, the next priority is asked for
                // 50, and once the size reaches 200 the loop stops.
                final int n = config.loadBatchSize - list.size();
                if (n <= 0) {
                    break;
                }
                list.addAll(sqLiteEventStore.v(sqLiteDatabase, ((TransportContext) this.payload).withPriority(priority), n));
            }
        }
        final HashMap<Object, Set<MetadataEntry>> hashMap = new HashMap<>();
        // The ids become a SQL list: ids 4, 7 and 9 give event_id IN (4,7,9). A comma goes only
        // between ids, so none trails.
        final StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); ++i) {
            sb.append(list.get(i).getId());
            if (i < list.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // hashMap is handed to the kind-29 adapter with the cursor, and the loop below reads it as
        // event id mapped to metadata entries.
        SQLiteEventStore.x(sqLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), (String[]) null, (String) null, (String) null, (String) null), new CallbackAdapter(29, hashMap));
        // Events with metadata are rebuilt with their entries added and swapped in through the
        // iterator's set, keeping list order, id and transport context. Events with no map entry
        // stay as loaded.
        final ListIterator listIterator = list.listIterator();
        while (listIterator.hasNext()) {
            final PersistedEvent persistedEvent = (PersistedEvent) listIterator.next();
            if (hashMap.containsKey(persistedEvent.getId())) {
                final EventInternal.Builder builder = persistedEvent.getEvent().toBuilder();
                for (final MetadataEntry entry : hashMap.get(persistedEvent.getId())) {
                    builder.addMetadata(entry.name, entry.value);
                }
                listIterator.set(PersistedEvent.create(persistedEvent.getId(), persistedEvent.getTransportContext(), builder.build()));
            }
        }
        return list;
    }

    @Override
    public List create(final int groupIndex, final TrackGroup trackGroup, final int[] array) {
        // The default branch runs for every kind except 20. It makes one entry per track, pairing
        // index i with array[i], the parameters in target and the String in payload, so array
        // needs at least trackGroup.length elements.
        switch (this.kind) {
            default: {
                final Ordering ordering = DefaultTrackSelector.f;
                final ImmutableList.Builder builder = ImmutableList.builder();
                for (int i = 0; i < trackGroup.length; ++i) {
                    builder.add_2(new com.google.android.exoplayer2.trackselection.b_2(groupIndex, trackGroup, i, (DefaultTrackSelector.Parameters) this.target, array[i], (String) this.payload));
                }
                return builder.build();
            }
            case 20: {
                final Ordering ordering = DefaultTrackSelector.f;
                // Here payload is an int array indexed by group, while array holds one value per
                // track.
                final int groupSupport = ((int[]) this.payload)[groupIndex];
                final DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this.target;
                final int viewportWidth = parameters.viewportWidth;
                final int viewportHeight = parameters.viewportHeight;
                final boolean viewportOrientationMayChange = parameters.viewportOrientationMayChange;
                // Smallest pixel count among formats that still fill the viewport.
                int maxPixels = Integer.MAX_VALUE;
                // If either viewport side is Integer.MAX_VALUE, the search is skipped and
                // maxPixels stays at MAX_VALUE, so every track counts as within the viewport
                // below.
                if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    for (int i = 0; i < trackGroup.length; ++i) {
                        final Format format = trackGroup.getFormat(i);
                        final int width = format.width;
                        // Formats with zero or negative width or height take no part in the
                        // search.
                        if (width > 0) {
                            final int height = format.height;
                            if (height > 0) {
                                int fitWidth;
                                int fitHeight;
                                // Rotate the viewport when it may change and its orientation differs from the format's.
                                if (viewportOrientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                    // For example, a 1080x1920 viewport with a 1920x1080 format
                                    // gives fitWidth 1920 and fitHeight 1080.
                                    fitHeight = viewportWidth;
                                    fitWidth = viewportHeight;
                                } else {
                                    fitWidth = viewportWidth;
                                    fitHeight = viewportHeight;
                                }
                                // Cross-multiplying compares aspect ratios without division. When
                                // scaledWidth >= scaledHeight, the width is pinned to the fit box
                                // and the height is rounded up. For example, fit 1280x1024 and
                                // format 1920x1080 give 1966080 against 1382400, so the point is
                                // (1280, ceil(1382400/1920) = 720).
                                final int scaledWidth = width * fitHeight;
                                final int scaledHeight = height * fitWidth;
                                final Point point;
                                if (scaledWidth >= scaledHeight) {
                                    point = new Point(fitWidth, Util.ceilDivide(scaledHeight, width));
                                } else {
                                    point = new Point(Util.ceilDivide(scaledWidth, height), fitHeight);
                                }
                                final int formatWidth = format.width;
                                final int formatHeight = format.height;
                                final int pixelCount = formatWidth * formatHeight;
                                // Allows 2% slack. With point 1920x1080 a format needs at least
                                // 1881x1058, so a 1920x1080 format can set maxPixels to 2073600
                                // and a 1280x720 one cannot.
                                if (formatWidth >= (int) (point.x * 0.98f) && formatHeight >= (int) (point.y * 0.98f) && pixelCount < maxPixels) {
                                    maxPixels = pixelCount;
                                }
                            }
                        }
                    }
                }
                final ImmutableList.Builder builder2 = ImmutableList.builder();
                for (int k = 0; k < trackGroup.length; ++k) {
                    final int pixelCount2 = trackGroup.getFormat(k).getPixelCount();
                    // A format whose pixel count is -1 (unknown size) counts as outside unless no
                    // limit was found. With maxPixels 2073600, a 1280x720 track (921600) is inside
                    // and a 3840x2160 track is not.
                    final boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount2 != -1 && pixelCount2 <= maxPixels;
                    builder2.add_2(new com.google.android.exoplayer2.trackselection.c_2(groupIndex, trackGroup, k, parameters, array[k], groupSupport, withinViewport));
                }
                return builder2.build();
            }
        }
    }

    /**
     * The transition is cancelled before the Runnable in payload runs, so that work starts only
     * after cancellation was requested.
     */
    @Override
    public void onCancel() {
        ((Transition) this.target).cancel();
        ((androidx.fragment.app.h) this.payload).run();
    }

    @Override
    public Object execute() {
        // Kind 18 passes the Iterable in payload to recordSuccess on the uploader's field c. Any
        // other kind treats payload as a HashMap of String keys to Integer counts. Both branches
        // return null.
        switch (this.kind) {
            case 18: {
                ((Uploader) this.target).c.recordSuccess((Iterable) this.payload);
                return null;
            }
            default: {
                final Uploader uploader = (Uploader) this.target;
                // getClass throws NullPointerException when target is null, before any entry is
                // recorded.
                uploader.getClass();
                for (final Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.payload).entrySet()) {
                    // Each Integer count is widened to long, and every entry is reported with the
                    // same reason, keyed by its String.
                    final long count = ((Integer) entry.getValue()).intValue();
                    uploader.i.recordLogEventDropped(count, LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
            }
        }
    }

    @Override
    public void invoke(final Object o, final FlagSet flags) {
        final AnalyticsListener analyticsListener = (AnalyticsListener) o;
        // The flags are combined with the collector's field e into one Events object, which goes
        // with the Player in payload to the listener's onEvents.
        final AnalyticsListener.Events events = new AnalyticsListener.Events(flags, ((DefaultAnalyticsCollector) this.target).e);
        analyticsListener.onEvents((Player) this.payload, events);
    }

    @Override
    public void isValidURL(final boolean valid) {
        // Kind 14 sends the outcome to the interstitial activity and any other kind to the
        // rewarded one. Both receive the URL String from payload and the validity flag.
        switch (this.kind) {
            case 14: {
                HyBidInterstitialActivity.a((HyBidInterstitialActivity) this.target, (String) this.payload, valid);
                return;
            }
            default: {
                HyBidRewardedActivity.a((HyBidRewardedActivity) this.target, (String) this.payload, valid);
                return;
            }
        }
    }

    @Override
    public void onInfoLoaded() {
        // Target must be a String and payload the initialisation listener; both go unchanged to
        // the static a.
        HyBid.a((String) this.target, (HyBid.InitialisationListener) this.payload);
    }

    @Override
    public void onSchedule(final Exception ex) {
        // The exception argument is forwarded as received, together with the completion source in
        // target and the report in payload.
        DataTransportCrashlyticsReportSender.a((TaskCompletionSource<CrashlyticsReportWithSessionId>) (TaskCompletionSource) this.target, (CrashlyticsReportWithSessionId) this.payload, ex);
    }

    @Override
    public Object then(final Task task) {
        // Records the fetch outcome and returns the same task, so a chained continuation still
        // sees the original result or failure.
        final ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) this.target;
        final Date date = (Date) this.payload;
        final int[] constants = ConfigFetchHandler.j;
        configFetchHandler.getClass();
        // On success, status -1 and the payload date's epoch millis are written in one edit while
        // holding h.b's monitor.
        if (task.isSuccessful()) {
            final ConfigMetadataClient h = configFetchHandler.h;
            synchronized (h.b) {
                h.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        }
        else {
            final Exception exception = task.getException();
            // A failed task with no exception records nothing. A throttling exception goes to d,
            // and any other exception goes to c.
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    configFetchHandler.h.d();
                }
                else {
                    configFetchHandler.h.c();
                }
            }
        }
        return task;
    }

    @Override
    public void invoke(final Object o) {
        // Kind 1 passes target's field h and the TrackSelectionArray in payload to a Player
        // listener. Kinds 23, 24 and 26 to 28 each call one analytics callback with the event time
        // in target and the changed value in payload. Every other kind is treated as a cues
        // update, with payload as the List.
        switch (this.kind) {
            case 1: {
                ((Player.Listener) o).onTracksChanged(((y0_2) this.target).h, (TrackSelectionArray) this.payload);
                return;
            }
            case 23: {
                ((AnalyticsListener) o).onAudioAttributesChanged((AnalyticsListener.EventTime) this.target, (AudioAttributes) this.payload);
                return;
            }
            case 24: {
                ((AnalyticsListener) o).onPlaybackParametersChanged((AnalyticsListener.EventTime) this.target, (PlaybackParameters) this.payload);
                return;
            }
            case 26: {
                ((AnalyticsListener) o).onTracksInfoChanged((AnalyticsListener.EventTime) this.target, (TracksInfo) this.payload);
                return;
            }
            case 27: {
                ((AnalyticsListener) o).onAvailableCommandsChanged((AnalyticsListener.EventTime) this.target, (Player.Commands) this.payload);
                return;
            }
            case 28: {
                ((AnalyticsListener) o).onTrackSelectionParametersChanged((AnalyticsListener.EventTime) this.target, (TrackSelectionParameters) this.payload);
                return;
            }
            default: {
                ((AnalyticsListener) o).onCues((AnalyticsListener.EventTime) this.target, (List) this.payload);
                return;
            }
        }
    }

}
