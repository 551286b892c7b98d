package app.events;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.measurement.a2_2;
import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.d2_2;
import com.google.android.gms.internal.measurement.v1_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AudienceFiltersTest {

    private static Boolean str(String value, Integer type, String expr, boolean caseSensitive, List<String> list) {
        return FilterEvaluator.evaluateStringFilter(value, new d2_2(type, expr, caseSensitive, list), new MeasurementLogger("t"));
    }

    private static Boolean num(double value, Integer op, String comparand, String min, String max, double tolerance) {
        return FilterEvaluator.evaluateNumericFilter(new BigDecimal(value), new a2_2(op, comparand, min, max), tolerance);
    }

    @Test
    public void stringMatchTypes() {
        List<String> ab = List.of("A", "B");
        // Regex, begins, ends, contains, exact, in list; then null for an invalid regex, a null
        // value, no type, type 1 and type 7 without a list.
        assertEquals(Arrays.asList(true, false, true, true, true, true, false, true, false, null, null, null, null, null),
                Arrays.asList(str("Abc", 2, "a.C", false, null), str("Abc", 2, "a.C", true, null),
                        str("hi you", 3, "HI", false, null), str("hi you", 4, "You", false, null),
                        str("hi you", 5, "i y", true, null), str("Abc", 6, "aBC", false, null),
                        str("Abc", 6, "abc", true, null), str("b", 7, null, false, ab), str("b", 7, null, true, ab),
                        str("a(", 2, "a(", false, null), str(null, 5, "x", false, null),
                        str("x", null, "x", false, null), str("x", 1, "x", false, null), str("x", 7, "x", false, null)));
    }

    @Test
    public void numericOperators() {
        // Less, greater, equal, equal within twice 0.5 (strict), between (inclusive); then null for
        // no operator, operator 1, no comparand, a non-numeric one and between without a max.
        assertEquals(Arrays.asList(true, false, true, true, false, false, true, false, null, null, null, null, null),
                Arrays.asList(num(5, 2, "10", null, null, 0), num(10, 3, "10", null, null, 0),
                        num(10, 4, "10.00", null, null, 0), num(9.5, 4, "10", null, null, 0.5),
                        num(9, 4, "10", null, null, 0.5), num(11, 4, "10", null, null, 0.5),
                        num(5, 5, null, "1", "5", 0), num(6, 5, null, "1", "5", 0),
                        num(1, null, "1", null, null, 0), num(1, 1, "1", null, null, 0),
                        num(1, 2, null, null, null, 0), num(1, 2, "abc", null, null, 0), num(1, 5, null, "1", null, 0)));
    }

    private static FilterResult result(int kind, Object filter, Long max, Long time) {
        FilterResult r = new FilterResult(kind, "app", 0, filter);
        r.maxTimestamp = max;
        r.timestamp = time;
        return r;
    }

    private static AudienceFilterState state(boolean dedupe) {
        Metadata config = new Metadata(new MeasurementLogger("t"));
        config.appValues.put("app", Map.of(Flags.dedupeTimestamps.key, String.valueOf(dedupe)));
        return new AudienceFilterState(new FilterConfig(config), "app");
    }

    @Test
    public void recordSetsBitsAndTimestamps() {
        AudienceFilterState kept = state(false), deduped = state(true);
        for (AudienceFilterState s : List.of(kept, deduped)) {
            FilterResult first = result(0, new v1_2(3, false), 1500999L, null);
            first.primaryResult = true;
            first.secondaryResult = false;
            s.recordFilterResult(first);
            s.recordFilterResult(result(1, new c2_2(3), 900000L, null));
            for (long t : new long[] {2000, 2999}) {
                s.recordFilterResult(result(0, new v1_2(1, false), null, t));
                s.recordFilterResult(result(0, new v1_2(2, true), null, t * 3));
                s.recordFilterResult(result(1, new c2_2(4), null, t + 6000));
            }
        }
        assertEquals(List.of(true, false, 1500L), List.of(kept.booleanSet.get(3), kept.booleanValues.get(3), kept.timestamps.get(3)));
        assertEquals(List.of(List.of(2L, 2L), List.of(6L, 8L), List.of(8L)),
                List.of(kept.timestampLists.get(1), kept.timestampLists.get(2), kept.timestampLists.get(4)));
        assertEquals(List.of(List.of(2L), List.of(8L), List.of(8L)),
                List.of(deduped.timestampLists.get(1), deduped.timestampLists.get(2), deduped.timestampLists.get(4)));
    }
}
