/*
 * One listener class serves two buttons of ChankyaDetailActivity, chosen by kind; any kind other
 * than 0 takes the background branch. It reads and changes the activity's fields and views
 * directly.
 */
package handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.solvinia.doheinhindi.ChankyaDetailActivity;
import com.solvinia.doheinhindi.R;

/** ChankyaDetailActivity's clicks: 0 copy title and text, 1 a random bg_grident background. */
public final class ChankyaClickListener implements View.OnClickListener {
    public final ChankyaDetailActivity activity;
    public final int kind;

    public ChankyaClickListener(ChankyaDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ChankyaDetailActivity a = activity;
        if (kind == 0) {
            ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is the raw title. The copied text trims both the title and the story
            // and separates them with a blank line.
            clipboard.setPrimaryClip(ClipData.newPlainText(a.title, a.title.trim() + "\n\n" + a.story.trim()));
            Toast.makeText(a, R.string.lists_copied, Toast.LENGTH_SHORT).show();
        } else {
            // nextInt(22) gives 0 to 21, so the drawable name runs from bg_grident1 to
            // bg_grident22 and the background is looked up by that name at click time.
            int gradient = a.getResources().getIdentifier("bg_grident" + (1 + a.random.nextInt(22)),
                    "drawable", a.getPackageName());
            a.findViewById(R.id.constraintLayout_image).setBackgroundResource(gradient);
        }
    }
}
