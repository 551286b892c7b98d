/*
 * Callback that performs the remote work of an API call.
 */
package apicall;

import clients.ClientHandle;

/** The remote part of an API call: runs against the connected client and completes the source (obj). */
public interface ServiceCall {
    void accept(ClientHandle handle, Object obj);
}
