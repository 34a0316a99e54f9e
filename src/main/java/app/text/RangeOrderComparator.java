package app.text;

import java.util.Comparator;

public final class RangeOrderComparator implements Comparator {

    @Override
    public int compare(Object lhsObject, Object rhsObject) {
        Uf.m_2 lhs = (Uf.m_2) lhsObject;
        Uf.m_2 rhs = (Uf.m_2) rhsObject;
        // Orders ranges by their length (end - start).
        int lhsSpan = ((Number) lhs.b).intValue() - ((Number) lhs.a).intValue();
        int rhsSpan = ((Number) rhs.b).intValue() - ((Number) rhs.a).intValue();
        // Shorter spans sort first. For example, a span of 3 (2 to 5) against 10 (0 to 10) gives 3
        // - 10 = -7.
        return lhsSpan - rhsSpan;
    }
}
