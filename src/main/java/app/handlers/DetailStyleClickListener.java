package app.handlers;

import android.view.View;

import com.solvinia.doheinhindi.DetailActivity;
import com.solvinia.doheinhindi.R;

/**
 * DetailActivity's clicks: 0 the list's own image back behind the text, 1 show or hide the text
 * format panel, 2 text size down, 3 text size up (2sp a step, never below 10sp).
 */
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
                a.imageLayout.setBackgroundResource(a.imageResId);
                break;
            case 1:
                View panel = a.findViewById(R.id.textFormatPanel);
                panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case 2:
                a.textSize = Math.max(10, a.textSize - 2);
                a.statusText.setTextSize(a.textSize);
                break;
            default:
                a.textSize += 2;
                a.statusText.setTextSize(a.textSize);
        }
    }
}
