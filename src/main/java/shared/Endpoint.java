package shared;

/** One end of a connection. */
public interface Endpoint {
}
