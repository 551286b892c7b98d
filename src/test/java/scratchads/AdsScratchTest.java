package scratchads;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import com.solvinia.doheinhindi.*;
import com.solvinia.doheinhindi.model.DataObj;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsScratchTest {
    @Test
    public void share() throws Exception {
        ArrayList<DataObj> entries = new ArrayList<>();
        entries.add(new DataObj("दोहा", "कबीर"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putParcelableArrayListExtra("mDataObjArrayList", entries)
                .putExtra("titleName", "कबीर").putExtra("imageName", R.drawable.kd).putExtra("position", 0);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        detail.findViewById(R.id.btn_share_with_Image).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        System.out.println("URI=" + uri + " bytes=" + detail.getContentResolver().openInputStream(uri).readAllBytes().length);
    }
}
