/*
 * Implementers get one notification call, with no result or error.
 */
package callbacks;

/** Hears that work finished. */
public interface CompletionListener {

    void onComplete();
}
