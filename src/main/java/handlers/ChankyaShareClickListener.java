/*
 * The share button of ChankyaDetailActivity: it builds a plain-text ACTION_SEND intent and lets
 * the user pick the target app from a system chooser.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.solvinia.doheinhindi.ChankyaDetailActivity;
import com.solvinia.doheinhindi.R;

/** Click callbacks by kind. Kind 6: ChankyaDetailActivity shares its title and text. */
public final class ChankyaShareClickListener implements View.OnClickListener {
    public final ChankyaDetailActivity activity;

    public ChankyaShareClickListener(int kind, ChankyaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChankyaDetailActivity a = activity;
        // Unlike the copy action, the shared text starts with titleName and a dash, followed by
        // the trimmed title and story separated by a blank line.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, a.titleName + " - " + a.title.trim() + "\n\n" + a.story.trim());
        a.startActivity(Intent.createChooser(send, a.getString(R.string.lists_share)));
    }
}
