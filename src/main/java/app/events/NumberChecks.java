/*
 * Tests whether a whole string is a plain decimal number.
 */
package app.events;

import java.util.regex.Pattern;

public final class NumberChecks {

    /**
     * Accepts "12", "-3.", ".5" and "+0.25". Rejects ".", "1e5" and " 1".
     */
    private static final Pattern NUMBER = Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)");

    /** A plain decimal number: optional sign, digits and at most one point. Null is not. */
    public static boolean isNumeric(String value) {
        return value != null && NUMBER.matcher(value).matches();
    }
}
