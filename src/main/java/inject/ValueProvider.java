/*
 * A single-method interface that hands out one value, typed only as Object.
 */
package inject;

/** Gives the value it provides. */
public interface ValueProvider {

    Object zza();
}
