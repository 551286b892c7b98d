/*
 * Empty interface whose implementers must satisfy both the Source and Endpoint contracts.
 */
package app.api;

import shared.Endpoint;

public interface CombinedSource extends Source, Endpoint {
}
