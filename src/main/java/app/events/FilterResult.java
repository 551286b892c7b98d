/*
 * Pairs the base evaluator's app id and index with a kind and a filter. filter is typed as Object,
 * so readers must cast it according to kind.
 */
package app.events;

/**
 * The evaluator of one filter with its results: kind 0 holds an event filter (v1_2), other kinds
 * a property filter (c2_2).
 */
public final class FilterResult extends FilterEvaluator {

    public final int kind;
    public final Object filter;

    public FilterResult(int kind, String appId, int index, Object filter) {
        super(appId, index);
        this.kind = kind;
        this.filter = filter;
    }
}
