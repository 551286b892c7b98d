/*
 * Plain holder: context is fixed at construction, while pendingTimer is mutable and stays null
 * until some caller assigns it.
 */
package timing;

/** The pause timer of a session component: context is its SessionManager, pendingTimer the PausedCallback a resume cancels. */
public final class ActivityTimer {
    public final Object context;
    public Object pendingTimer;

    public ActivityTimer(Object context) {
        this.context = context;
    }
}
