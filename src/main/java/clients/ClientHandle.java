package clients;

/** A connected API client, as a remote call receives it. */
public interface ClientHandle {
}
