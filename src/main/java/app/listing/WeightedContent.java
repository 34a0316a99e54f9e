/*
 * Keeps a modifier, a float weight, an int count and two change words for one
 * ListingComposablesKt.CountLabel call, and replays it from i with the j_2 composer.
 */
package app.listing;

import G.g_2;
import androidx.compose.ui.Modifier;
import hg.p_2;
import Uf.D_2;
import Y.j_2;

public final class WeightedContent implements p_2 {
    public final Modifier modifier;
    public final float weight;
    public final int count;
    public final int changed;
    public final int defaults;

    public WeightedContent(Modifier modifier, float weight, int count, int changed, int defaults) {
        this.modifier = modifier;
        this.weight = weight;
        this.count = count;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object i(Object composer, Object force) {
        ((Integer) force).getClass();
        // changed gets its lowest bit set before g_2.c, while defaults is passed as stored. For
        // example, 8 becomes 9, and a defaults of 0 stays 0.
        ListingComposablesKt.CountLabel(this.modifier, this.weight, this.count, (j_2) composer, g_2.c(this.changed | 1), this.defaults);
        return D_2.a;
    }
}
