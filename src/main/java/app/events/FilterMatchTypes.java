package app.events;

/**
 * Switch maps of the filter evaluators: the case of each match type or operator, by its ordinal.
 * Ordinal 0 (unknown) has case 0, which no case handles.
 */
public final class FilterMatchTypes {

    // regex, begins with, ends with, contains, exact, in list
    public static final int[] stringCases = {0, 1, 2, 3, 4, 5, 6};

    // less than, greater than, equal, between
    public static final int[] numericCases = {0, 1, 2, 3, 4};
}
