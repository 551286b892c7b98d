/*
 * Single-method callback that is handed an int state code; the swipe test records the codes it
 * receives.
 */
package views;

/** Hears a view's state change, such as 0: dismissed by a swipe. */
public interface ViewStateListener {

    void onStateChanged(int state);
}
