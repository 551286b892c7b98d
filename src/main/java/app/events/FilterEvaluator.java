/*
 * Evaluates audience filter conditions against a value. Both static methods return null when the
 * filter definition is incomplete, unusable or unparseable, and otherwise return a Boolean match.
 * The string method handles case folding, regular expressions, prefix, suffix, substring, equality
 * and list membership. The numeric method parses its bounds as BigDecimal and handles less-than,
 * greater-than, equality with an optional tolerance, and inclusive ranges. Subclasses hold the
 * resulting fields that AudienceFilterState.recordFilterResult reads.
 */
package app.events;

import com.google.android.gms.internal.measurement.a2_2;
import com.google.android.gms.internal.measurement.d2_2;

import common.CommonUtils;
import enums.EnumIndex;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class FilterEvaluator {

    public Boolean primaryResult;
    public Boolean secondaryResult;
    public Long maxTimestamp;
    public Long timestamp;

    public FilterEvaluator(String name, int index) {
    }

    /**
     * Returns null for a null value, for match type 1, and for a definition without the data its
     * type needs: type 7 needs a non-empty list, and other types need a single expected string.
     */
    public static Boolean evaluateStringFilter(String value, d2_2 filter, MeasurementLogger logger) {
        String expected;
        List<String> expectedValues;
        boolean hasExpected;
        CommonUtils.checkNotNull(filter);
        if (value == null) {
            return null;
        }
        if (!filter.A() || filter.s() == 1) {
            return null;
        }
        if (filter.s() == 7) {
            if (filter.r() == 0) {
                return null;
            }
        } else if (!filter.z()) {
            return null;
        }
        int matchType = filter.s();
        boolean caseSensitive = filter.x();
        // Expected strings are upper-cased with the English locale unless matching is
        // case-sensitive. Regex type 2 keeps its pattern as is and relies on the pattern flags,
        // and type 7 uses only the list, which is upper-cased below.
        if (caseSensitive || matchType == 2 || matchType == 7) {
            expected = filter.v();
        } else {
            expected = filter.v().toUpperCase(Locale.ENGLISH);
        }
        if (filter.r() == 0) {
            expectedValues = null;
        } else {
            expectedValues = filter.w();
            if (!caseSensitive) {
                ArrayList upperValues = new ArrayList(expectedValues.size());
                for (String item : expectedValues) {
                    upperValues.add(item.toUpperCase(Locale.ENGLISH));
                }
                expectedValues = Collections.unmodifiableList(upperValues);
            }
        }
        String regex = matchType == 2 ? expected : null;
        if (matchType == 7) {
            hasExpected = expectedValues != null && !expectedValues.isEmpty();
        } else {
            hasExpected = expected != null;
        }
        if (!hasExpected) {
            return null;
        }
        if (!caseSensitive && matchType != 2) {
            // The input is folded the same way, so case-insensitive "abc" starting with "Ab"
            // compares "ABC" with "AB" and returns true.
            value = value.toUpperCase(Locale.ENGLISH);
        }
        // Which branch runs is mapped from the match type through the shared lookup table.
        switch (FilterMatchTypes.stringCases[EnumIndex.ordinalOf(matchType)]) {
            case 1:
                // regex is set only for match type 2, so this branch gives null for any other
                // type.
                if (regex == null) {
                    return null;
                }
                // 66 = CASE_INSENSITIVE | UNICODE_CASE
                int flags = caseSensitive ? 0 : 66;
                try {
                    return Pattern.compile(regex, flags).matcher(value).matches();
                } catch (PatternSyntaxException e) {
                    logger.warning.logWithValue(regex, "Invalid regular expression in REGEXP audience filter. expression");
                    return null;
                }
            case 2:
                return value.startsWith(expected);
            case 3:
                return value.endsWith(expected);
            case 4:
                return value.contains(expected);
            case 5:
                return value.equals(expected);
            case 6:
                if (expectedValues == null) {
                    return null;
                }
                // The list is folded to upper case when matching is case-insensitive, so
                // membership is exact after folding.
                return expectedValues.contains(value);
            default:
                return null;
        }
    }

    /**
     * Operator 5 reads an inclusive range from w() and v(), and every other usable operator reads
     * one comparand from u(). Any bound that fails the numeric check or BigDecimal parsing yields
     * null.
     */
    public static Boolean evaluateNumericFilter(BigDecimal value, a2_2 filter, double tolerance) {
        BigDecimal lowerBound;
        BigDecimal upperBound;
        BigDecimal comparand;
        CommonUtils.checkNotNull(filter);
        if (!filter.y() || filter.r() == 1) {
            return null;
        }
        if (filter.r() == 5) {
            if (!filter.C() || !filter.B()) {
                return null;
            }
        } else if (!filter.z()) {
            return null;
        }
        int operator = filter.r();
        if (filter.r() == 5) {
            if (!NumberChecks.isNumeric(filter.w()) || !NumberChecks.isNumeric(filter.v())) {
                return null;
            }
            try {
                lowerBound = new BigDecimal(filter.w());
                upperBound = new BigDecimal(filter.v());
                comparand = null;
            } catch (NumberFormatException e) {
                return null;
            }
        } else if (!NumberChecks.isNumeric(filter.u())) {
            return null;
        } else {
            try {
                comparand = new BigDecimal(filter.u());
                lowerBound = null;
                upperBound = null;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (operator == 5 ? lowerBound == null : comparand == null) {
            return null;
        }
        switch (FilterMatchTypes.numericCases[EnumIndex.ordinalOf(operator)]) {
            case 1:
                if (comparand == null) {
                    return null;
                }
                return Boolean.valueOf(value.compareTo(comparand) < 0);
            case 2:
                if (comparand == null) {
                    return null;
                }
                return Boolean.valueOf(value.compareTo(comparand) > 0);
            case 3:
                if (comparand == null) {
                    return null;
                }
                if (tolerance != 0.0d) {
                    // within twice the tolerance of the comparand
                    return Boolean.valueOf(value.compareTo(comparand.subtract(new BigDecimal(tolerance).multiply(new BigDecimal(2)))) > 0 && value.compareTo(comparand.add(new BigDecimal(tolerance).multiply(new BigDecimal(2)))) < 0);
                }
                // With zero tolerance, equality is BigDecimal.compareTo, so 2.0 and 2.00 match.
                return Boolean.valueOf(value.compareTo(comparand) == 0);
            case 4:
                if (lowerBound == null) {
                    return null;
                }
                // Both ends are inclusive: with bounds 1 and 5, a value of 5 matches.
                return Boolean.valueOf(value.compareTo(lowerBound) >= 0 && value.compareTo(upperBound) <= 0);
            default:
                return null;
        }
    }
}
