/*
 * Empty interface whose implementers must satisfy both the Sink and Stage contracts.
 */
package app.api;

import stream.Stage;

public interface Pipeline extends Sink, Stage {

}
