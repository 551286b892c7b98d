/*
 * Collects per-filter audience results for one app into bit sets and second-resolution timestamp
 * maps, all keyed by the filter index that recordFilterResult reads from the result's filter
 * object. The first constructor starts an empty state marked new. The second rebuilds a state from
 * stored bit sets and maps, turning each stored timestamp into a one-element list.
 * recordFilterResult then merges each further result into the same shared collections, and the
 * dedupe flag in the feature config decides whether timestamp lists may hold repeats.
 */
package app.events;

import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.n8_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.v1_2;

import collection.BaseIndexedMap;
import collection.IndexedMap;
import collection.KeySetView;
import config.ConfigComponent;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Map;

public final class AudienceFilterState {

    /**
     * Supplies the feature config that recordFilterResult reads the dedupe flag from.
     */
    public final FilterConfig filterConfig;
    public final String appId;
    /**
     * True only for a state built by the two-argument constructor; the restoring constructor sets
     * it false.
     */
    public final boolean isNew;
    /**
     * Bit per filter index, set from a result's secondaryResult.
     */
    public final BitSet booleanValues;
    /**
     * Bit per filter index, set from a result's primaryResult.
     */
    public final BitSet booleanSet;
    /**
     * Filter index to the largest maxTimestamp seen so far, in seconds.
     */
    public final Map timestamps;
    /**
     * Filter index to a list of timestamps in seconds, created on first use for that index.
     */
    public final IndexedMap timestampLists;
    /**
     * Left unset by the two-argument constructor; the restoring constructor assigns it.
     */
    public u3_2 filter;


    public AudienceFilterState(FilterConfig filterConfig, String str) {
        this.filterConfig = filterConfig;
        this.appId = str;
        this.isNew = true;
        this.booleanValues = new BitSet();
        this.booleanSet = new BitSet();
        this.timestamps = new IndexedMap();
        this.timestampLists = new IndexedMap();
    }

    /**
     * Merges one result into this state; each of the four optional values is applied only when it
     * is non-null, so a result with all of them null changes nothing.
     */
    public final void recordFilterResult(FilterResult filterResult) {
        int index;
        // Kind 0 reads the index through v1_2.v(), and any other kind through c2_2.r(); a result
        // whose filter is not of the matching type throws ClassCastException.
        switch (filterResult.kind) {
            case 0:
                index = ((v1_2) filterResult.filter).v();
                break;
            default:
                index = ((c2_2) filterResult.filter).r();
                break;
        }
        Boolean primary = filterResult.primaryResult;
        if (primary != null) {
            this.booleanSet.set(index, primary.booleanValue());
        }
        Boolean secondary = filterResult.secondaryResult;
        if (secondary != null) {
            this.booleanValues.set(index, secondary.booleanValue());
        }
        if (filterResult.maxTimestamp != null) {
            Long previous = (Long) this.timestamps.get(index);
            // Milliseconds become whole seconds before comparing, so 99_999 ms counts as 99 and
            // does not replace a stored 100.
            long seconds = filterResult.maxTimestamp / 1000L;
            if (previous == null || seconds > previous.longValue()) {
                this.timestamps.put(index, seconds);
            }
        }
        if (filterResult.timestamp != null) {
            BaseIndexedMap lists = this.timestampLists;
            // The list is created and stored lazily, so the entries added below land in the map
            // even for a new index.
            List list = (List) lists.getOrDefault(index, null);
            if (list == null) {
                list = new ArrayList();
                lists.put(index, list);
            }
            boolean clearOnMatch = false;
            int clearMode;
            switch (filterResult.kind) {
                case 0:
                    clearMode = 0;
                    break;
                default:
                    clearMode = 1;
                    break;
            }
            // Any kind other than 0 empties the list first, so only the newest timestamp remains
            // for that index.
            if (clearMode != 0) {
                list.clear();
            }
            n8_2.a();
            ConfigComponent component = this.filterConfig;
            Metadata featureConfig = component.featureConfig();
            FlagValue flag = Flags.dedupeTimestamps;
            String id = this.appId;
            // With the dedupe flag on, a kind-0 filter whose E() is true also empties the list
            // before adding.
            if (featureConfig.getBoolean(id, flag)) {
                switch (filterResult.kind) {
                    case 0:
                        clearOnMatch = ((v1_2) filterResult.filter).E();
                        break;
                    default:
                        break;
                }
                if (clearOnMatch) {
                    list.clear();
                }
            }
            n8_2.a();
            // Flag off: the value is appended even if present, so [5] with 5_400 ms becomes [5,
            // 5].
            if (!component.featureConfig().getBoolean(id, flag)) {
                list.add(Long.valueOf(filterResult.timestamp / 1000L));
                return;
            }
            long seconds = filterResult.timestamp / 1000L;
            // Flag on: the same input leaves [5] unchanged, because 5 seconds is already in the
            // list.
            if (!list.contains(Long.valueOf(seconds))) {
                list.add(Long.valueOf(seconds));
            }
        }
    }
    public AudienceFilterState(FilterConfig filterConfig, String str, u3_2 filter, BitSet bitSet, BitSet bitSet2, IndexedMap timestamps, IndexedMap initialTimestamps) {
        this.filterConfig = filterConfig;
        this.appId = str;
        this.booleanValues = bitSet;
        this.booleanSet = bitSet2;
        this.timestamps = timestamps;
        this.timestampLists = new IndexedMap();
        // Each stored timestamp becomes a one-element list, so later results append after it.
        for (Integer key : (Iterable<Integer>) (KeySetView) initialTimestamps.keySet()) {
            int keyValue = key.intValue();
            ArrayList arrayList = new ArrayList();
            arrayList.add((Long) initialTimestamps.getOrDefault(key, null));
            this.timestampLists.put(Integer.valueOf(keyValue), arrayList);
        }
        this.isNew = false;
        this.filter = filter;
    }
}
