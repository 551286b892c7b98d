/*
 * One listener class serves both the smaller and the larger text buttons; the sizes live on the
 * activity, so both buttons step the same values.
 */
package handlers;

import android.view.View;
import android.widget.TextView;

import com.solvinia.doheinhindi.ChankyaDetailActivity;

/** ChankyaDetailActivity's text size: kind 0 down, 1 up, on title and body (body never below 10sp). */
public final class ChankyaTextSizeClickListener implements View.OnClickListener {
    public final ChankyaDetailActivity activity;
    public final TextView title;
    public final TextView body;
    public final int kind;

    public ChankyaTextSizeClickListener(ChankyaDetailActivity activity, TextView title, TextView body, int kind) {
        this.activity = activity;
        this.title = title;
        this.body = body;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        float step = kind == 0 ? -2 : 2;
        // Only the body size is checked. For example, a down click at 12 gives 10, and a down
        // click at 10 is ignored; the title moves with the body, so it stops at the same click.
        if (activity.textSize + step < 10) {
            return;
        }
        activity.textSize += step;
        activity.largeTextSize += step;
        // setTextSize(float) takes sp, so each click moves both texts by 2sp.
        title.setTextSize(activity.largeTextSize);
        body.setTextSize(activity.textSize);
    }
}
