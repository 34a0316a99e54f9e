/*
 * Keeps the title, subtitle, l_2 click callback and change word for one RoomCardsKt.SeeMoreRow
 * call. i replays that call with the j_2 composer and the changed value with its lowest bit set.
 */
package app.listing;

import G.g_2;
import hg.l_2;
import hg.p_2;
import Uf.D_2;
import Y.j_2;

public final class ItemContent implements p_2 {
    public final int changed;
    public final l_2 onClick;
    public final String title;
    public final String subtitle;

    public ItemContent(String title, String subtitle, l_2 onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composer, Object force) {
        ((Integer) force).intValue();
        RoomCardsKt.SeeMoreRow(this.title, this.subtitle, this.onClick, (j_2) composer, g_2.c(this.changed | 1));
        return D_2.a;
    }
}
