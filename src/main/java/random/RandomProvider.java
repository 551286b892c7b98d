/*
 * A shared Random behind one bounded nextInt.
 */
package random;

import java.util.Random;

/** Random numbers for request codes. */
public final class RandomProvider {
    public static final RandomProvider INSTANCE = new RandomProvider();

    public final Random random = new Random();

    /** From 0 to Integer.MAX_VALUE - 65536, so a code of nextInt() + 65536 stays positive. */
    public final int nextInt() {
        // The bound is exclusive, hence the + 1, so the largest result is Integer.MAX_VALUE -
        // 65536, which is 2147418111.
        return random.nextInt(Integer.MAX_VALUE - 65536 + 1);
    }
}
