// Stand-in for AppCompat's ActionBar: only what this app calls.
package androidx.appcompat.app;

/**
 * A final wrapper over the platform bar here; AppCompat's ActionBar is abstract.
 */
public final class ActionBar {
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public final void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}
