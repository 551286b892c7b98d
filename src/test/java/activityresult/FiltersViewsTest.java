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

import app.appset.CrashlyticsHelper;
import app.appset.MainCallbacks;
import app.events.CallbackAdapter;

import com.google.android.gms.internal.ads.vd;
import com.google.android.gms.internal.ads.zd;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.solvinia.doheinhindi.R;

import insets.InsetsSnapshot;
import layout.ConstraintConfig;
import views.ViewStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FiltersViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** computeHash of the lines (entries given last line first), as the set of its 8-byte hashes. */
    private static Set<String> hash(int limit, int runSize, String... lines) {
        ArrayList<vd> entries = new ArrayList<>();
        for (int i = lines.length - 1; i >= 0; i--) {
            entries.add(new vd(i));
        }
        byte[] out = Base64.decode(new InsetsHolder(limit, 64, runSize).computeHash(new ArrayList<>(Arrays.asList(lines)), entries), 0);
        Set<String> set = new HashSet<>();
        for (int i = 0; i < out.length; i += 8) {
            set.add(Arrays.toString(Arrays.copyOfRange(out, i, i + 8)));
        }
        return set;
    }

    private static Set<String> runs(String... runs) {
        Set<String> set = new HashSet<>();
        for (String run : runs) {
            set.add(Arrays.toString(new zd(64).b(run)));
        }
        return set;
    }

    @Test
    public void computeHashWritesWordRunsUpToLimit() {
        // The limit stops before "again" and the second line.
        assertEquals(runs("hello", "world"), hash(2, 1, "Hello World again", "Next"));
        // "'s" becomes its own word, other apostrophes split; runs stay inside a line.
        assertEquals(runs("john 's", "'s cat", "don t", "one two"), hash(10, 2, "John's cat\nDon't", "one two"));
        assertEquals(runs(), hash(10, 3, "too short"));
    }

    @Test
    public void onApplyInsetsAddsTopInsetToBaseValues() {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
        InsetsSnapshot insets = new InsetsSnapshot(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0)).build());
        InsetsHolder holder = new InsetsHolder(null, 56, view, 8);
        holder.onApplyInsets(view, insets);
        assertEquals(insets, holder.onApplyInsets(view, insets));
        assertEquals(List.of(80, 32), List.of(view.getLayoutParams().height, view.getPaddingTop()));
        new InsetsHolder(null, -1, view, 0).onApplyInsets(view, insets);
        assertEquals(List.of(80, 24), List.of(view.getLayoutParams().height, view.getPaddingTop()));
    }

    @Test
    public void swipedViewMovesOffByItsWidth() {
        // Left to right: direction 0 moves it right, direction 1 left.
        for (int[] c : new int[][] {{0, 300}, {1, -300}}) {
            SwipeDismissBehavior behavior = new SwipeDismissBehavior();
            new CrashlyticsHelper(behavior);
            behavior.C = c[0];
            List<Integer> states = new ArrayList<>();
            behavior.z = new MainCallbacks(1, (ViewStateListener) states::add);
            View view = new View(context);
            new FrameLayout(context).addView(view);
            view.layout(0, 0, 300, 50);
            assertTrue(new CallbackAdapter(1, behavior).onViewSwiped(view));
            assertEquals(List.of(c[1], 0, View.GONE, 0), List.of(view.getLeft(), (int) view.getAlpha(), view.getVisibility(), states.get(0)));
        }
    }

    @Test
    public void stateXmlReadsLayoutConstraints() throws Exception {
        XmlResourceParser parser = context.getResources().getXml(R.xml.filters_state);
        while (parser.next() != XmlResourceParser.START_TAG) {
        }
        InsetsHolder state = new InsetsHolder(context, parser);
        assertEquals(List.of(R.id.filters_state, R.layout.filters_constraints), List.of(state.limit, state.size));
        RelativeLayout.LayoutParams box = ((ConstraintConfig) state.helper).constraints.get(R.id.filters_box);
        assertEquals(List.of(40, RelativeLayout.TRUE), List.of(box.width, box.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM)));
    }
}
