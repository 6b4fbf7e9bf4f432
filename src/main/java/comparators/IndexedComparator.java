/*
 * Serves many unrelated orderings from one Comparator, chosen by the kind fixed at construction.
 * Each compare call switches on kind and casts both arguments to the type that branch expects, so
 * passing any other type throws ClassCastException. It then either hands the pair to a static
 * helper on another class or compares fields inline. Kind 20 builds fresh instances of kinds 23
 * and 24 to pick each list's top element before ordering the lists. Any kind outside 0 to 27 falls
 * through to the CacheSpan branch.
 */
package comparators;

import com.applovin.impl.o7_2;
import com.applovin.impl.p7;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.a_2;
import com.google.android.exoplayer2.trackselection.b_2;
import com.google.android.exoplayer2.trackselection.c_2;
import com.google.android.exoplayer2.ui.l_2;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.core.mvvm.model.csm.CsmRemoteSource;

import sequencing.SequenceNumbers;
import sequencing.SequencedEntry;

import indexing.IndexedEntry;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.uuid.Uuid;

import ranking.RankedItem;

import okhttp3.CipherSuite;

import scoring.ScoredItem;

public final class IndexedComparator implements Comparator {

    /**
     * Selects the branch in compare; it is final, so one instance always applies the same
     * ordering.
     */
    public final int kind;

    public IndexedComparator(final int kind) {
         this.kind = kind;
    }

    @Override
    public final int compare(Object o, Object o2) {
        switch (kind) {
            case (0) :
                return CrashlyticsReportPersistence.d((File) o, (File) o2);
            case (1) :
                return CrashlyticsReportPersistence.c((File) o, (File) o2);
            case (2) :
                BaseUrl baseUrl1 = (BaseUrl) o;
                BaseUrl baseUrl2 = (BaseUrl) o2;
                // Lower priority sorts first, and serviceLocation only breaks ties; for example,
                // priorities 1 and 2 give a negative result without reading the locations.
                int priorityDiff = Integer.compare(baseUrl1.priority, baseUrl2.priority);

                return priorityDiff == 0 ? baseUrl1.serviceLocation.compareTo(baseUrl2.serviceLocation) : priorityDiff;
            case (3) :
                return ((Double) o).compareTo((Double) o2);
            case (4) :
                return o7_2.b((p7) o, (p7) o2);
            case (5) :
                l_2 s1 = (l_2) o;
                l_2 s2 = (l_2) o2;
                // Field b is compared with the arguments swapped, so larger b sorts first, while
                // the c and d tie-breakers below run in natural ascending order.
                int result = Integer.compare(s2.b, s1.b);
                if (result == 0) {
                    result = s1.c.compareTo(s2.c);
                    if (result == 0) {
                        result = s1.d.compareTo(s2.d);
                    }
                }
                return result;
            case (6) :
                l_2 s3 = (l_2) o;
                l_2 s4 = (l_2) o2;
                // Every link here swaps the arguments, so this branch orders a, then c, then d,
                // all from largest to smallest, which differs from kind 5 in both key and
                // direction.
                int result2 = Integer.compare(s4.a, s3.a);
                if (result2 == 0) {
                    result2 = s4.c.compareTo(s3.c);
                    if (result2 == 0) {
                        result2 = s4.d.compareTo(s3.d);
                    }
                }
                return result2;
            case (7) :
                return CsmRemoteSource.a((Network) o, (Network) o2);
            case (8) :
                SequencedEntry s5 = (SequencedEntry) o;
                SequencedEntry s6 = (SequencedEntry) o2;
                // The sequence numbers sit one level down, on each entry's item, not on the entry
                // itself.
                return SequenceNumbers.compare(s5.item.sequenceNumber, s6.item.sequenceNumber);
            case (9) :
                return Uuid.a((Uuid) o, (Uuid) o2);
            case (10) :
                RankedItem s7 = (RankedItem) o;
                RankedItem s8 = (RankedItem) o2;
                // Swapped arguments give descending rank: ranks 5 and 2 yield a negative result,
                // so 5 comes first.
                return Integer.compare(s8.rank, s7.rank);
            case (11) :
                return CipherSuite.a((String) o, (String) o2);
            case (12) :
                return ((String) o).compareTo((String) o2);
            case (13) :
                byte[] bytes1 = (byte[]) o;
                byte[] bytes2 = (byte[]) o2;

                // Length decides before content, so any shorter array precedes any longer one; for
                // example, {9} against {1, 1} returns 1 - 2 = -1.
                if (bytes1.length == bytes2.length) {
                    int i = 0;

                    while (i < bytes1.length) {
                        byte b1 = bytes1[i];
                        byte b2 = bytes2[i];

                        if (b1 != b2) {
                            // Bytes compare as signed Java values, so (byte) 0x80, which is -128,
                            // sorts before 0; for example, {1, 2} against {1, 5} returns 2 - 5 =
                            // -3.
                            return b1 - b2;
                        }
                        i += 1;
                    }
                    return 0;
                } else {
                    return bytes1.length - bytes2.length;
                }

            case (14) :
                return SlowMotionData.Segment.a((SlowMotionData.Segment) o, (SlowMotionData.Segment) o2);
            case (15) :
                IndexedEntry s9 = (IndexedEntry) o;
                IndexedEntry s10 = (IndexedEntry) o2;
                // Orders ascending by the index on each wrapper's inner entry.
                return Integer.compare(s9.entry.index, s10.entry.index);
            case (16) :
                WebvttCueInfo s11 = (WebvttCueInfo) o;
                WebvttCueInfo s12 = (WebvttCueInfo) o2;
                // Earlier start time sorts first.
                return Long.compare(s11.startTimeUs, s12.startTimeUs);
            case (17) :
                Format format1 = (Format) o;
                Format format2 = (Format) o2;

                // Subtracting first from second puts higher bitrate first: bitrates 2000 and 1000
                // give 1000 - 2000 = -1000.
                return format2.bitrate - format1.bitrate;
            case (18) :
                Integer i3 = (Integer) o;
                Integer i4 = (Integer) o2;

                Ordering<Integer> ordering = DefaultTrackSelector.f;
                // -1 sorts before every other value, and two -1 values count as equal; other pairs
                // use plain subtraction, so 3 and 7 give -4.
                if (i3.intValue() == -1) {
                    return i4.intValue() == -1 ? 0 : -1;
                }
                if (i4.intValue() == -1) {
                    return 1;
                }
                return i3.intValue() - i4.intValue();
            case (19) :
                Integer i1 = (Integer) o;
                Integer i2 = (Integer) o2;

                Ordering<Integer> ordering1 = DefaultTrackSelector.f;
                return 0;
            case (20) :
                List<c_2> complexity1s = (List<c_2>) o;
                List<c_2> complexity2s = (List<c_2>) o2;

                // The lists are ranked by their kind-23 maximum first, then by size, then by their
                // kind-24 maximum. ComparisonChain stops at the first nonzero link, so later
                // maxima are still computed but only decide ties. Collections.max throws
                // NoSuchElementException on an empty list, so both lists must be non-empty.
                return ComparisonChain.start()
                        .compare(Collections.max(complexity1s, new IndexedComparator(23)), Collections.max(complexity2s, new IndexedComparator(23)), new IndexedComparator(23))
                        .compare(complexity1s.size(), complexity2s.size())
                        .compare(Collections.max(complexity1s, new IndexedComparator(24)), Collections.max(complexity2s, new IndexedComparator(24)), new IndexedComparator(24))
                        .result();
            case (21) :
                List<a_2> a3 = (List<a_2>) o;
                List<a_2> b3 = (List<a_2>) o2;
                // Collections.max uses the elements' natural ordering here, and the two maxima are
                // then compared through their own c method; empty lists throw
                // NoSuchElementException.
                a_2 best1 = Collections.max(a3);
                a_2 best2 = Collections.max(b3);

                return best1.c(best2);

            case (22) :
                List<b_2> group1 = (List<b_2>) o;
                List<b_2> group2 = (List<b_2>) o2;
                // Only the first element of each group is compared, so each group must hold at
                // least one element or get(0) throws.
                b_2 first1 = group1.get(0);
                b_2 first2 = group2.get(0);

                return first1.c(first2);
            case (23) :
                c_2 candidate1 = (c_2) o;
                c_2 candidate2 = (c_2) o2;

                // compareFalseFirst places false before true, so under Collections.max, as kind 20
                // uses this, a true flag wins. Field k uses reversed natural order, so the smaller
                // k ranks higher.
                ComparisonChain result1 = ComparisonChain.start()
                        .compareFalseFirst(candidate1.h, candidate2.h)
                        .compare(candidate1.l, candidate2.l)
                        .compareFalseFirst(candidate1.m, candidate2.m)
                        .compareFalseFirst(candidate1.e, candidate2.e)
                        .compareFalseFirst(candidate1.g, candidate2.g)
                        .compare(candidate1.k, candidate2.k, Ordering.natural().reverse())
                        .compareFalseFirst(candidate1.p, candidate2.p)
                        .compareFalseFirst(candidate1.q, candidate2.q);
                // This link is reached undecided only if both candidates tied on p and q. So when
                // candidate1 has both true, candidate2 does too, and r is compared only between
                // candidates that share those flags.
                if (candidate1.p && candidate1.q) {
                    result1 = result1.compare(candidate1.r, candidate2.r);
                }
                return result1.result();

            case (24) :
                c_2 trackInfo1 = (c_2) o;
                c_2 trackInfo2 = (c_2) o2;

                Ordering ordering2;
                // The direction for j, and for the final i link, depends only on the first
                // argument's e and h flags.
                if (trackInfo1.e && trackInfo1.h) {
                    ordering2 = DefaultTrackSelector.f;
                } else {
                    ordering2 = DefaultTrackSelector.f.reverse();
                }
                ComparisonChain result3 = ComparisonChain.start()
                        .compare(trackInfo1.i, trackInfo2.i, trackInfo1.f.forceLowestBitrate ? DefaultTrackSelector.f.reverse() : DefaultTrackSelector.g)
                        .compare(trackInfo1.j, trackInfo2.j, ordering2)
                        .compare(trackInfo1.i, trackInfo2.i, ordering2);
                return result3.result();
            case (25) :
                ScoredItem item1 = (ScoredItem) o;
                ScoredItem item2 = (ScoredItem) o2;

                // Ascending by index, so indices 4 and 9 give -5.
                return item1.index - item2.index;

            case (26) :
                ScoredItem item3 = (ScoredItem) o;
                ScoredItem item4 = (ScoredItem) o2;

                // Ascending by score; Float.compare also gives a consistent order for NaN and
                // signed zero.
                return Float.compare(item3.score, item4.score);

            case (27) :
                // Earlier download start time sorts first.
                return Util.compareLong(((Download) o).startTimeMs, ((Download) o2).startTimeMs);

            default :
                CacheSpan lockedSpan1 = (CacheSpan) o;
                CacheSpan lockedSpan2 = (CacheSpan) o2;
                long lastTouchTimestampDiff = lockedSpan1.lastTouchTimestamp - lockedSpan2.lastTouchTimestamp;
                if (lastTouchTimestampDiff == 0) {
                    // Fall back to the span ordering when access timestamps are equal.
                    return lockedSpan1.compareTo(lockedSpan2);
                }
                // The sign comes from a direct comparison rather than from the long difference
                // cast to int, which could lose the sign; timestamps 100 and 250 return -1.
                return lockedSpan1.lastTouchTimestamp < lockedSpan2.lastTouchTimestamp ? -1 : 1;
        }
    }
}
