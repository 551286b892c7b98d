/*
 * Handles DetailActivity's navigation and sharing taps by kind. It moves the static
 * DetailActivity.position that the activity also reads and redraws through showPage, or it picks a
 * background or builds a share intent from the current entry.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.solvinia.doheinhindi.DetailActivity;
import com.solvinia.doheinhindi.R;
import com.solvinia.doheinhindi.model.DataObj;

/** DetailActivity's clicks: 0 previous, 1 next (never past the ends), 2 random gradient, 3 share text. */
public final class DetailNavClickListener implements View.OnClickListener {
    public final DetailActivity activity;
    public final int kind;

    public DetailNavClickListener(DetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        DetailActivity a = activity;
        switch (kind) {
            case 0:
                // position is static, so every DetailActivity instance shares it, and the bounds
                // checks keep it within 0 to size-1; with 5 entries at position 4, next does
                // nothing.
                if (DetailActivity.position > 0) {
                    a.showPage(--DetailActivity.position);
                }
                break;
            case 1:
                if (DetailActivity.position < a.dataObjects.size() - 1) {
                    a.showPage(++DetailActivity.position);
                }
                break;
            case 2:
                int[] gradients = a.gradientBackgrounds;
                a.imageLayout.setBackgroundResource(gradients[a.random.nextInt(gradients.length)]);
                break;
            default:
                // The shared text is the current entry's title, a blank line, then the list name.
                String text = ((DataObj) a.dataObjects.get(DetailActivity.position)).title
                        + "\n\n" + a.titleName;
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, text);
                a.startActivity(Intent.createChooser(send, a.getString(R.string.lists_share)));
        }
    }
}
