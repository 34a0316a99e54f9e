/*
 * Decides whether two lists count as the same. It compares BookingScreenContent.indexOf of the
 * element that Vf.t_2.O returns for each list, then compares the two sizes, and returns the boxed
 * Boolean.
 */
package app.ui.compose2;

import java.util.Collection;
import java.util.List;

public final class ItemsSameComparator implements hg.p_2 {
    public final BookingScreenContent state;

    public ItemsSameComparator(BookingScreenContent state) {
        this.state = state;
    }

    // Lists count as the same when their first items map to the same index and their sizes match.
    @Override
    public final Object i(Object p1, Object p2) {
        List oldList = (List) p1;
        List newList = (List) p2;

        ig.k_2.f(oldList, "old");
        ig.k_2.f(newList, "new");

        Object first = Vf.t_2.O(oldList);

        BookingScreenContent state = this.state;

        // A null element gives a null index instead of being passed to indexOf.
        Integer idx0 = first != null ? Integer.valueOf(state.indexOf(first)) : null;

        Object firstNew = Vf.t_2.O(newList);
        Integer idx1 = firstNew != null ? Integer.valueOf(state.indexOf(firstNew)) : null;

        boolean result = ig.k_2.a(idx0, idx1);
        Collection oldColl = (Collection) oldList;
        Collection newColl = (Collection) newList;

        // Sizes are compared only after the indices agree. Example: indices 3 and 3 with sizes 5
        // and 6 give false.
        if (result) {
            int size0 = oldColl.size();
            int size1 = newColl.size();

            if (size0 != size1) {
                result = false;
            }
        }

        return Boolean.valueOf(result);
    }
}
