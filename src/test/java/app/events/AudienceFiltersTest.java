package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.measurement.a2_2;
import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.d2_2;
import com.google.android.gms.internal.measurement.v1_2;

import collection.IndexedMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.BitSet;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AudienceFiltersTest {
    private final MeasurementLogger logger = new MeasurementLogger("test");

    private Boolean str(String value, Integer type, String expression, boolean caseSensitive, List<String> list) {
        return FilterEvaluator.evaluateStringFilter(value, new d2_2(type, expression, caseSensitive, list), logger);
    }

    private static Boolean num(double value, Integer operator, String comparand, String min, String max, double tolerance) {
        return FilterEvaluator.evaluateNumericFilter(new BigDecimal(value), new a2_2(operator, comparand, min, max), tolerance);
    }

    @Test
    public void stringMatchTypes() {
        assertTrue(str("Abc", 2, "a.C", false, null));
        assertFalse(str("Abc", 2, "a.C", true, null));
        assertTrue(str("hello world", 3, "HELLO", false, null));
        assertFalse(str("hello world", 3, "HELLO", true, null));
        assertTrue(str("hello world", 4, "World", false, null));
        assertTrue(str("hello world", 5, "o w", true, null));
        assertTrue(str("Abc", 6, "aBC", false, null));
        assertFalse(str("Abc", 6, "abc", true, null));
        assertTrue(str("b", 7, null, false, List.of("A", "B")));
        assertFalse(str("b", 7, null, true, List.of("A", "B")));
        // Cases the code cannot evaluate.
        assertNull(str("a(", 2, "a(", false, null));
        assertNull(str(null, 5, "x", false, null));
        assertNull(str("x", null, "x", false, null));
        assertNull(str("x", 1, "x", false, null));
        assertNull(str("x", 5, null, false, null));
        assertNull(str("x", 7, "x", false, null));
    }

    @Test
    public void numericOperators() {
        assertTrue(num(5, 2, "10", null, null, 0));
        assertFalse(num(10, 2, "10", null, null, 0));
        assertTrue(num(11, 3, "10", null, null, 0));
        assertTrue(num(10, 4, "10.00", null, null, 0));
        assertFalse(num(10.5, 4, "10", null, null, 0));
        // A tolerance of 0.5 matches strictly within 1 of the comparand.
        assertTrue(num(9.5, 4, "10", null, null, 0.5));
        assertFalse(num(9, 4, "10", null, null, 0.5));
        assertFalse(num(11, 4, "10", null, null, 0.5));
        assertTrue(num(1, 5, null, "1", "5", 0));
        assertTrue(num(5, 5, null, "1", "5", 0));
        assertFalse(num(6, 5, null, "1", "5", 0));
        assertNull(num(1, null, "1", null, null, 0));
        assertNull(num(1, 1, "1", null, null, 0));
        assertNull(num(1, 2, null, null, null, 0));
        assertNull(num(1, 2, "abc", null, null, 0));
        assertNull(num(1, 5, null, "1", null, 0));
        assertNull(num(1, 5, null, "1", "x", 0));
    }

    private static FilterResult result(int kind, Object filter, Boolean primary, Boolean secondary, Long max, Long time) {
        FilterResult r = new FilterResult(kind, "app", 0, filter);
        r.primaryResult = primary;
        r.secondaryResult = secondary;
        r.maxTimestamp = max;
        r.timestamp = time;
        return r;
    }

    private static AudienceFilterState state(boolean dedupe) {
        Metadata config = new Metadata(new MeasurementLogger("test"));
        config.appValues.put("app", Map.of(Flags.dedupeTimestamps.key, String.valueOf(dedupe)));
        return new AudienceFilterState(new FilterConfig(config), "app");
    }

    @Test
    public void recordSetsBitsAndKeepsLargestSeconds() {
        AudienceFilterState s = state(false);
        s.recordFilterResult(result(0, new v1_2(3, false), true, false, 1500999L, null));
        s.recordFilterResult(result(1, new c2_2(3), null, null, 900000L, null));
        assertTrue(s.booleanSet.get(3));
        assertFalse(s.booleanValues.get(3));
        assertEquals(1500L, s.timestamps.get(3));
    }

    @Test
    public void timestampListsFollowDedupeFlag() {
        AudienceFilterState kept = state(false), deduped = state(true);
        for (AudienceFilterState s : List.of(kept, deduped)) {
            s.recordFilterResult(result(0, new v1_2(1, false), null, null, null, 2000L));
            s.recordFilterResult(result(0, new v1_2(1, false), null, null, null, 2999L));
            s.recordFilterResult(result(0, new v1_2(2, true), null, null, null, 5000L));
            s.recordFilterResult(result(0, new v1_2(2, true), null, null, null, 6000L));
            s.recordFilterResult(result(1, new c2_2(4), null, null, null, 7000L));
            s.recordFilterResult(result(1, new c2_2(4), null, null, null, 8000L));
        }
        assertEquals(List.of(2L, 2L), kept.timestampLists.get(1));
        assertEquals(List.of(5L, 6L), kept.timestampLists.get(2));
        assertEquals(List.of(2L), deduped.timestampLists.get(1));
        assertEquals(List.of(6L), deduped.timestampLists.get(2));
        assertEquals(List.of(8L), deduped.timestampLists.get(4));
        assertEquals(List.of(8L), kept.timestampLists.get(4));
    }

    @Test
    public void restoreMakesOneElementLists() {
        IndexedMap<Integer, Long> initial = new IndexedMap<>();
        initial.put(7, 42L);
        AudienceFilterState s = new AudienceFilterState(new FilterConfig(null), "app", null, new BitSet(), new BitSet(), new IndexedMap(), initial);
        assertFalse(s.isNew);
        assertEquals(List.of(42L), s.timestampLists.get(7));
    }
}
