package app.api;

/** Where data comes from. */
public interface Source {
}
