package callbacks;

/** What a kind-7 CallbackAdapter is built around. */
public interface CallbackSource {
}
