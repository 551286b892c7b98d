/*
 * Changes the detail screen's background and text display in place. textSize lives on the
 * activity, so each click builds on the size the previous click left.
 */
package app.handlers;

import android.view.View;

import com.solvinia.doheinhindi.DetailActivity;
import com.solvinia.doheinhindi.R;

/** DetailActivity's clicks: 0 the list's image back, 1 text format panel on/off, 2 size down, 3 up. */
public final class DetailStyleClickListener implements View.OnClickListener {
    public final DetailActivity activity;
    public final int kind;

    public DetailStyleClickListener(DetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        DetailActivity a = activity;
        switch (kind) {
            case 0:
                // Restores imageResId, undoing any random gradient that DetailNavClickListener
                // kind 2 set.
                a.imageLayout.setBackgroundResource(a.imageResId);
                break;
            case 1:
                View panel = a.findViewById(R.id.textFormatPanel);
                panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case 2:
                // Shrinking stops at 10, so from 11 the result 11-2=9 becomes 10; growing has no
                // upper bound.
                a.textSize = Math.max(10, a.textSize - 2);
                a.statusText.setTextSize(a.textSize);
                break;
            default:
                a.textSize += 2;
                a.statusText.setTextSize(a.textSize);
        }
    }
}
