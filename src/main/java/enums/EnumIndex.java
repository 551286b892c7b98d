/*
 * Turns stored enum values back into ordinals: for example, a stored 3 gives ordinal 2.
 */
package enums;

public final class EnumIndex {

    /** Enum values are stored as ordinal + 1, keeping 0 for unset. */
    public static int ordinalOf(int value) {
        return value - 1;
    }
}
