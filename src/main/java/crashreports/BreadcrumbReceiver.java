/*
 * Binds breadcrumb delivery to one CrashCore, whose controller writes the session's files.
 */
package crashreports;

/** Receives analytics breadcrumbs for the crash core it belongs to. */
public final class BreadcrumbReceiver {
    public final CrashCore core;

    public BreadcrumbReceiver(CrashCore core) {
        this.core = core;
    }
}
