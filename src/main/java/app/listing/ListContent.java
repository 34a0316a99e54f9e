/*
 * Keeps the modifier, item list and change word for one ListingComposablesKt.ImageCarousel call. i
 * replays that call with the j_2 composer and changed | 1 passed through g_2.c.
 */
package app.listing;

import G.g_2;
import androidx.compose.ui.Modifier;
import hg.p_2;
import Uf.D_2;
import Y.j_2;

import java.util.List;

public final class ListContent implements p_2 {
    public final Modifier modifier;
    public final List items;
    public final int changed;

    public ListContent(Modifier modifier, List items, int changed) {
        this.modifier = modifier;
        this.items = items;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composer, Object force) {
        ((Integer) force).intValue();
        ListingComposablesKt.ImageCarousel(this.modifier, this.items, (j_2) composer, g_2.c(this.changed | 1));
        return D_2.a;
    }
}
