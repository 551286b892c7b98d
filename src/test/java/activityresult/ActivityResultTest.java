/*
 * Robolectric tests of the activity's ActivityResultRegistry: registering a key, launching an
 * Intent for a result and routing the answer back through a ResultContract. One test follows a
 * normal round trip. The other covers a result that arrives before any launch, its delivery on a
 * later register, and a request code the registry did not issue.
 */
package activityresult;

import android.app.Activity;
import android.content.Intent;

import com.solvinia.doheinhindi.PPActivity;

import contracts.ResultContract;

import androidx.activity.result.ActivityResultRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultTest {
    /** Parses a result to "answer/resultCode". */
    static final ResultContract ANSWER = new ResultContract() {
        @Override
        public Object parseResult(int resultCode, Intent data) {
            return data.getStringExtra("answer") + "/" + resultCode;
        }
    };

    @Test
    public void launchedCallbackGetsTheParsedAnswer() {
        PPActivity activity = Robolectric.buildActivity(PPActivity.class).setup().get();
        List<Object> got = new ArrayList<>();
        ResultLauncher launcher = activity.resultRegistry.register("pick", ANSWER, got::add);
        launcher.launch(new Intent("pick.ACTION"));

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("pick.ACTION", started.intent.getAction());
        // The request code comes from keyToRequestCode, so the key is already mapped by the time
        // register returns.
        assertEquals((int) activity.resultRegistry.keyToRequestCode.get("pick"), started.requestCode);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("answer", "yes"));
        assertEquals(Arrays.asList("yes/-1"), got);
        // Delivery removes the launched key from pendingKeys.
        assertTrue(activity.resultRegistry.pendingKeys.isEmpty());
    }

    @Test
    public void earlyResultWaitsForRegisterAndUnissuedCodesAreNotHandled() {
        ActivityResultRegistry registry = Robolectric.buildActivity(PPActivity.class).setup().get().resultRegistry;
        List<Object> first = new ArrayList<>();
        registry.register("k", ANSWER, first::add);
        int code = registry.keyToRequestCode.get("k");
        // not launched: the answer is kept, not given to the callback
        assertTrue(registry.handleActivityResult(code, 3, new Intent().putExtra("answer", "late")));
        // handleActivityResult returned true above for this known code even though the callback
        // got nothing.
        assertTrue(first.isEmpty());

        List<Object> second = new ArrayList<>();
        registry.register("k", ANSWER, second::add);
        // The second register still adds "late/3" only once: the kept result is handed over once
        // and then dropped.
        registry.register("k", ANSWER, second::add);
        assertEquals(Arrays.asList("late/3"), second);
        // Re-registering keeps the request code the key was first given.
        assertEquals(code, (int) registry.keyToRequestCode.get("k"));

        // The test expects false for code + 1, a code not given to "k".
        assertFalse(registry.handleActivityResult(code + 1, 3, new Intent()));
    }
}
