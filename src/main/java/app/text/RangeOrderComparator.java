/*
 * Compares kotlin.Pair ranges given as (start, end) Numbers, so that sorting puts shorter ranges
 * first.
 */
package app.text;

import java.util.Comparator;

public final class RangeOrderComparator implements Comparator {

    @Override
    public int compare(Object lhsObject, Object rhsObject) {
        kotlin.Pair lhs = (kotlin.Pair) lhsObject;
        kotlin.Pair rhs = (kotlin.Pair) rhsObject;
        // Orders ranges by their length (end - start).
        int lhsSpan = ((Number) lhs.getSecond()).intValue() - ((Number) lhs.getFirst()).intValue();
        int rhsSpan = ((Number) rhs.getSecond()).intValue() - ((Number) rhs.getFirst()).intValue();
        // For example, (2, 5) has span 3 and (1, 3) has span 2, so this returns 1 and (1, 3) sorts
        // first; equal spans return 0.
        return lhsSpan - rhsSpan;
    }
}
