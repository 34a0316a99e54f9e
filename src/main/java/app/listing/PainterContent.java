/*
 * Holds a d_2 painter, a content description, a long tint and a modifier for one
 * ListingComposablesKt.IconWithLabel call. i replays that call with the j_2 composer and the
 * stored changed value with its lowest bit set.
 */
package app.listing;

import androidx.compose.ui.Modifier;
import G.g_2;
import hg.p_2;
import Uf.D_2;
import x0.d_2;
import Y.j_2;

public final class PainterContent implements p_2 {
    public final d_2 painter;
    public final String contentDescription;
    public final long tint;
    public final Modifier modifier;
    public final int changed;

    public PainterContent(d_2 painter, String contentDescription, long tint, Modifier modifier, int changed) {
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.tint = tint;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composer, Object force) {
        ((Integer) force).intValue();
        ListingComposablesKt.IconWithLabel(this.painter, this.contentDescription, this.tint, this.modifier, (j_2) composer, g_2.c(this.changed | 1));
        return D_2.a;
    }
}
