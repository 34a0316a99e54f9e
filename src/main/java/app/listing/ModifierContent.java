/*
 * Stores a modifier, a flag and five ints for one ListingComposablesKt.GuestCapacityInfo call,
 * then replays that call from i with the j_2 composer.
 */
package app.listing;

import G.g_2;
import androidx.compose.ui.Modifier;
import hg.p_2;
import Uf.D_2;
import Y.j_2;

public final class ModifierContent implements p_2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final int index;
    public final int count;
    public final int selectedIndex;
    public final int width;
    public final int height;
    public final int changed;

    /**
     * index comes before enabled here and in the GuestCapacityInfo call. The four ints after it,
     * count, selectedIndex, width and height, must stay in this order because they share a type.
     */
    public ModifierContent(Modifier modifier, int index, boolean enabled, int count, int selectedIndex, int width, int height, int changed) {
        this.modifier = modifier;
        this.index = index;
        this.enabled = enabled;
        this.count = count;
        this.selectedIndex = selectedIndex;
        this.width = width;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composer, Object force) {
        ((Integer) force).intValue();
        ListingComposablesKt.GuestCapacityInfo(this.modifier, this.index, this.enabled, this.count, this.selectedIndex, this.width, this.height, (j_2) composer, g_2.c(this.changed | 1));
        return D_2.a;
    }
}
