/*
 * Pairs a crash session's file controller with the millisecond time at which the core was created.
 */
package crashreports;

/** One crash-reporting session: its start time and the controller that writes its files. */
public final class CrashCore {
    public final long startTime = System.currentTimeMillis();
    public final CrashController controller;

    public CrashCore(CrashController controller) {
        this.controller = controller;
    }
}
