/*
 * Robolectric tests of several helpers. They cover InsetsHolder's word-run hashing, its
 * inset-based sizing and its XML state parsing, and swipe dismissal through CallbackAdapter. They
 * also cover FilterEvaluator's string and numeric filters, and how AudienceFilterState records
 * bits and second-level timestamps with and without dedupe. The last test applies system insets to
 * a RelativePadding and a NavigationView. Small helpers build the inputs so each test reads as a
 * table of cases and expected values.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import activityresult.InsetsHolder;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Insets;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import app.appset.CrashlyticsHelper;
import app.appset.MainCallbacks;
import com.google.android.gms.internal.ads.vd;
import com.google.android.gms.internal.ads.zd;
import com.google.android.gms.internal.measurement.a2_2;
import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.d2_2;
import com.google.android.gms.internal.measurement.v1_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import com.solvinia.doheinhindi.R;
import insets.InsetsSnapshot;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import layout.ConstraintConfig;
import padding.RelativePadding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import views.ViewStateListener;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static String hash(int limit, int runSize, String... lines) {
        // Entries are added in reverse, so for two lines the list holds vd(1) and then vd(0).
        ArrayList<vd> entries = new ArrayList<>();
        for (int i = lines.length - 1; i >= 0; i--) {
            entries.add(new vd(i));
        }
        // computeHash receives a mutable copy of the lines.
        return new InsetsHolder(limit, 64, runSize).computeHash(new ArrayList<>(Arrays.asList(lines)), entries);
    }

    private static String b64(String run) {
        // Expected value for Latin text: the chosen run passed to zd(64).b, then Base64 without
        // line wraps.
        return Base64.encodeToString(new zd(64).b(run), Base64.NO_WRAP);
    }

    @Test
    public void computeHashWritesWordRunsUpToLimit() throws Exception {
        // Limit 1 with run 1 keeps only the first word, lowercased, so "Hello World" gives
        // "hello"; with run 3, "John's cat" gives john, 's, cat as one run.
        assertEquals(b64("hello"), hash(1, 1, "Hello World", "Next"));
        // "'s" becomes a word, other apostrophes a space; lines shorter than a run add nothing.
        assertEquals(b64("john 's cat"), hash(5, 3, "John's cat\nDon't"));
        // The line "a" has one word, fewer than run 2, so the run comes from "Don't".
        assertEquals(b64("don t"), hash(5, 2, "a", "Don't"));
        // A Hindi word runs on through its vowel signs and virama.
        assertEquals(md5("बुरा जो"), hash(1, 2, "बुरा जो देखन मैं चला"));
        // A one-word line with limit and run 1 yields that whole word as the run.
        assertEquals(md5("दोहा"), hash(1, 1, "दोहा"));
        assertEquals(md5("देही"), hash(1, 1, "देही"));
    }

    private static String md5(String run) throws Exception {
        // The first 8 bytes of the MD5 digest of the UTF-8 run, Base64-encoded without wraps.
        byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(run.getBytes("UTF-8"));
        return Base64.encodeToString(Arrays.copyOf(digest, 8), Base64.NO_WRAP);
    }

    @Test
    public void onApplyInsetsAddsTopInsetToBaseValues() {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
        InsetsSnapshot insets = new InsetsSnapshot(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0)).build());
        // Base height 56 and base top padding 8: with a 24-pixel status bar on top, height becomes
        // 80 and top padding 32.
        InsetsHolder holder = new InsetsHolder(null, 56, view, 8);
        holder.onApplyInsets(view, insets);
        // A second apply gives the same sizes rather than adding 24 again, and hands back the
        // insets it was given.
        assertEquals(insets, holder.onApplyInsets(view, insets));
        assertEquals(List.of(80, 32), List.of(view.getLayoutParams().height, view.getPaddingTop()));
        // A base height of -1 leaves the height at 80, while base padding 0 gives top padding 24.
        new InsetsHolder(null, -1, view, 0).onApplyInsets(view, insets);
        assertEquals(List.of(80, 24), List.of(view.getLayoutParams().height, view.getPaddingTop()));
    }

    @Test
    public void swipedViewMovesOffByItsWidth() {
        for (int[] c : new int[][] {{0, 300}, {1, -300}}) {
            SwipeDismissBehavior behavior = new SwipeDismissBehavior();
            new CrashlyticsHelper(behavior);
            // Direction 0 expects the view at left 300 and direction 1 at -300: its full width of
            // 300 either way.
            behavior.swipeDirection = c[0];
            List<Integer> states = new ArrayList<>();
            behavior.listener = new MainCallbacks(1, (ViewStateListener) states::add);
            View view = new View(context);
            new FrameLayout(context).addView(view);
            view.layout(0, 0, 300, 50);
            assertTrue(new CallbackAdapter(1, behavior).onViewSwiped(view));
            // After the swipe the view has moved by its width, has alpha 0, is GONE, and the
            // listener's first state is 0.
            assertEquals(List.of(c[1], 0, View.GONE, 0), List.of(view.getLeft(), (int) view.getAlpha(), view.getVisibility(), states.get(0)));
        }
    }

    @Test
    public void stateXmlReadsLayoutConstraints() throws Exception {
        XmlResourceParser parser = context.getResources().getXml(R.xml.filters_state);
        // Advances to the first start tag so the parser sits on the root element when InsetsHolder
        // reads it.
        while (parser.next() != XmlResourceParser.START_TAG) {
        }
        InsetsHolder state = new InsetsHolder(context, parser);
        // Here limit and size hold resource ids read from the XML.
        assertEquals(List.of(R.id.filters_state, R.layout.filters_constraints), List.of(state.limit, state.size));
        RelativeLayout.LayoutParams box = ((ConstraintConfig) state.helper).constraints.get(R.id.filters_box);
        // The box's constraint has width 40 and aligns to the parent's bottom.
        assertEquals(List.of(40, RelativeLayout.TRUE), List.of(box.width, box.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM)));
    }

    private static Boolean str(String value, Integer type, String expr, boolean caseSensitive, List<String> list) {
        // The Boolean is null when the filter cannot be evaluated.
        return FilterEvaluator.evaluateStringFilter(value, new d2_2(type, expr, caseSensitive, list), new MeasurementLogger("t"));
    }

    private static Boolean num(double value, Integer op, String comparand, String min, String max, double tolerance) {
        // The double becomes an exact BigDecimal, so 9.5 stays exactly 9.5.
        return FilterEvaluator.evaluateNumericFilter(new BigDecimal(value), new a2_2(op, comparand, min, max), tolerance);
    }

    @Test
    public void stringMatchTypes() {
        // Type 2 follows the case flag: "a.C" matches "Abc" only when case-insensitive. Type 5
        // matches "i y" inside "hi you" case-sensitively. Type 7 finds "b" in [A, B] only when
        // case is ignored.
        List<String> ab = List.of("A", "B");
        // Regex, begins, ends, contains, exact, in list; null: bad regex, null value, no type, type 1, no list.
        assertEquals(Arrays.asList(true, false, true, true, true, true, true, false, null, null, null, null, null),
                Arrays.asList(str("Abc", 2, "a.C", false, null), str("Abc", 2, "a.C", true, null),
                        str("hi you", 3, "HI", false, null), str("hi you", 4, "You", false, null),
                        str("hi you", 5, "i y", true, null), str("Abc", 6, "aBC", false, null),
                        str("b", 7, null, false, ab), str("b", 7, null, true, ab),
                        str("a(", 2, "a(", false, null), str(null, 5, "x", false, null),
                        str("x", null, "x", false, null), str("x", 1, "x", false, null), str("x", 7, "x", false, null)));
    }

    /**
     * 10 equals "10.00" because the comparison is numeric. With tolerance 0.5, 9.5 (off by 0.5)
     * passes and 9 (off by 1) fails. Between 1 and 5 accepts 5 but rejects 6.
     */
    @Test
    public void numericOperators() {
        // Less, greater, equal, within twice 0.5 (strict), between (inclusive); null: no or unknown
        // operator, non-numeric comparand, between without max.
        assertEquals(Arrays.asList(true, false, true, true, false, true, false, null, null, null, null),
                Arrays.asList(num(5, 2, "10", null, null, 0), num(10, 3, "10", null, null, 0),
                        num(10, 4, "10.00", null, null, 0), num(9.5, 4, "10", null, null, 0.5),
                        num(9, 4, "10", null, null, 0.5),
                        num(5, 5, null, "1", "5", 0), num(6, 5, null, "1", "5", 0),
                        num(1, null, "1", null, null, 0), num(1, 1, "1", null, null, 0),
                        num(1, 2, "abc", null, null, 0), num(1, 5, null, "1", null, 0)));
    }

    /**
     * Every result uses app "app" and 0 for the third argument; only kind, filter and the two
     * timestamps vary.
     */
    private static FilterResult result(int kind, Object filter, Long max, Long time) {
        FilterResult r = new FilterResult(kind, "app", 0, filter);
        r.maxTimestamp = max;
        r.timestamp = time;
        return r;
    }

    private static AudienceFilterState state(boolean dedupe) {
        Metadata config = new Metadata(new MeasurementLogger("t"));
        // The per-app flag value is "true" or "false", which switches dedupe on or off for that
        // state.
        config.appValues.put("app", Map.of(Flags.dedupeTimestamps.key, String.valueOf(dedupe)));
        return new AudienceFilterState(new FilterConfig(config), "app");
    }

    @Test
    public void recordSetsBitsAndTimestamps() {
        AudienceFilterState kept = state(false), deduped = state(true);
        for (AudienceFilterState s : List.of(kept, deduped)) {
            // Max timestamp 1500999 ms is kept as 1500 s in timestamps, with bit 3 set and its
            // value false. The later kind-1 entry with 900000 leaves timestamp 3 at 1500.
            FilterResult first = result(0, new v1_2(3, false), 1500999L, null);
            first.primaryResult = true;
            first.secondaryResult = false;
            s.recordFilterResult(first);
            s.recordFilterResult(result(1, new c2_2(3), 900000L, null));
            // Seconds are milliseconds divided by 1000, rounded down: 2000 and 2999 give 2, 6000
            // gives 6, 8997 gives 8, and 8000 and 8999 both give 8.
            for (long t : new long[] {2000, 2999}) {
                s.recordFilterResult(result(0, new v1_2(1, false), null, t));
                s.recordFilterResult(result(0, new v1_2(2, true), null, t * 3));
                s.recordFilterResult(result(1, new c2_2(4), null, t + 6000));
            }
        }
        assertEquals(List.of(true, false, 1500L), List.of(kept.booleanSet.get(3), kept.booleanValues.get(3), kept.timestamps.get(3)));
        // Without dedupe, filter 1 keeps 2 twice and filter 2 keeps 6 and 8, while kind 1 for
        // filter 4 holds a single 8.
        assertEquals(List.of(List.of(2L, 2L), List.of(6L, 8L), List.of(8L)),
                List.of(kept.timestampLists.get(1), kept.timestampLists.get(2), kept.timestampLists.get(4)));
        // With dedupe, filter 1 collapses to one 2 and filter 2 keeps only the later 8.
        assertEquals(List.of(List.of(2L), List.of(8L), List.of(8L)),
                List.of(deduped.timestampLists.get(1), deduped.timestampLists.get(2), deduped.timestampLists.get(4)));
    }

    @Test
    public void windowInsetsPadRelativePaddingAndTheNavigationMenu() {
        InsetsSnapshot insets = new InsetsSnapshot(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(10, 20, 30, 40)).build());
        View view = new View(context);
        view.setPadding(1, 2, 3, 4);
        // The insets are returned unchanged, and only left, right and bottom grow: left 1+10,
        // right 3+30, bottom 4+40, with top staying 2.
        assertEquals(insets, new CallbackAdapter(0, new RelativePadding(view)).onApplyWindowInsets(view, insets));
        assertEquals(List.of(11, 2, 33, 44), padding(view));
        NavigationView nav = android.view.LayoutInflater.from(context).inflate(R.layout.activity_main, null)
                .findViewById(R.id.nav_view);
        // The navigation view hands on insets with top 0, pads its menu view by the top and bottom
        // insets only, and keeps all four in insetsRect.
        assertEquals(0, new CallbackAdapter(3, nav).onApplyWindowInsets(nav, insets).top());
        assertEquals(List.of(0, 20, 0, 40), padding(nav.presenter.menuView));
        assertEquals(new android.graphics.Rect(10, 20, 30, 40), nav.insetsRect);
    }

    /**
     * Order is left, top, right, bottom, matching the expected lists above.
     */
    private static List<Integer> padding(View v) {
        return List.of(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom());
    }
}
