package activityresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Insets;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.robolectric.RuntimeEnvironment;

import app.appset.CrashlyticsHelper;
import app.appset.MainCallbacks;
import app.events.CallbackAdapter;

import com.google.android.gms.internal.ads.vd;
import com.google.android.gms.internal.ads.zd;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.solvinia.doheinhindi.R;

import insets.InsetsSnapshot;
import layout.ConstraintConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FiltersViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The 8-byte hashes in computeHash's Base64 output, as a set of their Base64 forms. */
    private static Set<String> hashes(String out) {
        byte[] bytes = Base64.decode(out, Base64.DEFAULT);
        Set<String> set = new HashSet<>();
        for (int i = 0; i < bytes.length; i += 8) {
            set.add(Base64.encodeToString(Arrays.copyOfRange(bytes, i, i + 8), Base64.NO_WRAP));
        }
        return set;
    }

    private static Set<String> expected(String... runs) {
        Set<String> set = new HashSet<>();
        for (String run : runs) {
            set.add(Base64.encodeToString(new zd(64).b(run), Base64.NO_WRAP));
        }
        return set;
    }

    private static String hash(int limit, int runSize, String... lines) {
        ArrayList<vd> entries = new ArrayList<>();
        for (int i = lines.length - 1; i >= 0; i--) {
            entries.add(new vd(i));
        }
        return new InsetsHolder(limit, 64, runSize).computeHash(new ArrayList<>(Arrays.asList(lines)), entries);
    }

    @Test
    public void computeHashWritesWordRunsUpToLimit() {
        // Lines are read in index order; the limit stops before "again" and the second line.
        assertEquals(expected("hello", "world"), hashes(hash(2, 1, "Hello World again", "Next")));
        // "'s" becomes its own word, other apostrophes split; runs stay inside a line.
        assertEquals(expected("john 's", "'s cat", "don t", "one two"), hashes(hash(10, 2, "John's cat\nDon't", "one two")));
        assertEquals("", hash(10, 3, "too short"));
    }

    @Test
    public void onApplyInsetsAddsTopInsetToBaseValues() {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
        InsetsSnapshot insets = new InsetsSnapshot(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0)).build());
        InsetsHolder holder = new InsetsHolder(null, 56, view, 8);
        assertEquals(insets, holder.onApplyInsets(view, insets));
        holder.onApplyInsets(view, insets);
        assertEquals(80, view.getLayoutParams().height);
        assertEquals(32, view.getPaddingTop());
        new InsetsHolder(null, -1, view, 0).onApplyInsets(view, insets);
        assertEquals(80, view.getLayoutParams().height);
        assertEquals(24, view.getPaddingTop());
    }

    @Test
    public void swipedViewMovesOffByItsWidth() {
        // Left to right: direction 0 moves it right, direction 1 left.
        int[][] cases = {{0, 300}, {1, -300}};
        for (int[] c : cases) {
            SwipeDismissBehavior behavior = new SwipeDismissBehavior();
            new CrashlyticsHelper(behavior);
            behavior.C = c[0];
            List<Integer> states = new ArrayList<>();
            behavior.z = new MainCallbacks(1, (views.ViewStateListener) states::add);
            FrameLayout parent = new FrameLayout(context);
            View view = new View(context);
            parent.addView(view);
            view.layout(0, 0, 300, 50);
            assertTrue(new CallbackAdapter(1, behavior).onViewSwiped(view));
            assertEquals(c[1], view.getLeft());
            assertEquals(0f, view.getAlpha(), 0f);
            assertEquals(View.GONE, view.getVisibility());
            assertEquals(List.of(0), states);
        }
    }

    @Test
    public void stateXmlReadsLayoutConstraints() throws Exception {
        XmlResourceParser parser = context.getResources().getXml(R.xml.filters_state);
        while (parser.next() != XmlResourceParser.START_TAG) {
        }
        InsetsHolder state = new InsetsHolder(context, parser);
        assertEquals(R.id.filters_state, state.limit);
        assertEquals(R.layout.filters_constraints, state.size);
        RelativeLayout.LayoutParams box = ((ConstraintConfig) state.helper).constraints.get(R.id.filters_box);
        assertEquals(40, box.width);
        assertEquals(RelativeLayout.TRUE, box.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
    }
}
