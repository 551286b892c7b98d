// Stand-in for Play services measurement's string filter message (the shrunk d2_2): only what the
// audience filters read.
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.List;

public final class d2_2 {
    /** Match type as ordinal + 1 (1 unknown, 2 regex ... 7 in list), or null when unset. */
    public final Integer matchType;
    public final String expression;
    public final boolean caseSensitive;
    public final List<String> expressionList;

    public d2_2(Integer matchType, String expression, boolean caseSensitive, List<String> expressionList) {
        this.matchType = matchType;
        this.expression = expression;
        this.caseSensitive = caseSensitive;
        this.expressionList = expressionList == null ? Collections.<String>emptyList() : expressionList;
    }

    public boolean A() { return matchType != null; }

    public int s() { return matchType == null ? 0 : matchType; }

    public boolean z() { return expression != null; }

    public String v() { return expression == null ? "" : expression; }

    public boolean x() { return caseSensitive; }

    public int r() { return expressionList.size(); }

    public List<String> w() { return expressionList; }
}
