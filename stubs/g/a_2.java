// Stand-in for AppCompat's ActionBar (shrunk g.a): only what this app calls.
package g;

import android.app.ActionBar;

public final class a_2 {
    public final ActionBar bar;

    public a_2(ActionBar bar) {
        this.bar = bar;
    }

    /** Sets the title. */
    public final void w(CharSequence title) {
        bar.setTitle(title);
    }
}
