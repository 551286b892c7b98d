package keys;

/** Identifies one API's client. */
public final class ClientKey {
}
