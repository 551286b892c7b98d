/*
 * Toggles one typeface style bit on the detail text while keeping the other bit, and swaps which
 * of the two indicator images is shown.
 */
package app.handlers;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvinia.doheinhindi.DetailActivity;

/** Italic (yes, no images): kind 0 on, 1 off. Bold (no, yes): 2 on, 3 off. The other style stays. */
public final class TextStyleClickListener implements View.OnClickListener {
    public final DetailActivity activity;
    public final ImageView first;
    public final ImageView second;
    public final int kind;

    public TextStyleClickListener(DetailActivity activity, ImageView first, ImageView second, int kind) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TextView text = activity.statusText;
        Typeface typeface = text.getTypeface();
        // A missing typeface counts as NORMAL, so the bit arithmetic starts from 0.
        int style = typeface == null ? Typeface.NORMAL : typeface.getStyle();
        int flag = kind < 2 ? Typeface.ITALIC : Typeface.BOLD;
        boolean on = kind % 2 == 0;
        ImageView yes = kind < 2 ? first : second;
        ImageView no = kind < 2 ? second : first;
        // For example, text that is BOLD (1) gets ITALIC (2) from kind 0, giving BOLD_ITALIC (3);
        // kind 3 then clears BOLD, since 3 & ~1 = 2, which leaves italic.
        text.setTypeface(null, on ? style | flag : style & ~flag);
        yes.setVisibility(on ? View.VISIBLE : View.GONE);
        no.setVisibility(on ? View.GONE : View.VISIBLE);
    }
}
