/*
 * A single-method hook through which a BreadcrumbReceiver is registered with an event source.
 */
package receivers;

import crashreports.BreadcrumbReceiver;

/** Accepts the receiver that later analytics events are passed to as breadcrumbs. */
public interface ReceiverRegistrar {
    void registerReceiver(BreadcrumbReceiver receiver);
}
