/*
 * Holds the arguments of one ListingComposablesKt.RoomCountSummary call and replays them from i,
 * together with the j_2 composer and the adjusted changed value.
 */
package app.listing;

import G.g_2;
import hg.a_2;
import hg.p_2;
import Uf.D_2;
import Y.j_2;

public final class IndexedContent implements p_2 {
    public final int total;
    public final int changed;
    public final a_2 onClick;
    public final int index;
    public final int count;

    public IndexedContent(int index, int count, int total, a_2 onClick, int changed) {
        this.index = index;
        this.count = count;
        this.total = total;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composer, Object force) {
        ((Integer) force).intValue();
        // changed | 1 sets the lowest bit, so a stored 6 is passed as 7 and a stored 7 is passed
        // unchanged.
        ListingComposablesKt.RoomCountSummary(this.index, this.count, this.total, this.onClick, (j_2) composer, g_2.c(this.changed | 1));
        return D_2.a;
    }
}
