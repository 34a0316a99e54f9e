/*
 * Callback that runs BookingScreenKt.Content again with the state, label, both modifiers, enabled
 * flag, index and colors captured at construction, plus the composer it receives. The int the
 * caller passes is parsed but then overwritten. Instead, the captured changed value, with bit 0
 * set, goes through G.g_2.c and is passed as the flags argument.
 */
package app.ui.compose2;

import Uf.D_2;

public final class RecomposeWrapper implements hg.p_2 {

    public final BookingScreenContent state;
    public final Integer label;
    public final androidx.compose.ui.e_2 modifier;
    public final androidx.compose.ui.e_2 contentModifier;
    public final boolean enabled;
    public final Integer index;
    public final g0.a_2 colors;
    public final int changed;

    public RecomposeWrapper(BookingScreenContent state,
                            Integer label,
                            androidx.compose.ui.e_2 modifier,
                            androidx.compose.ui.e_2 contentModifier,
                            boolean enabled,
                            Integer index,
                            g0.a_2 colors,
                            int changed) {
        this.state = state;
        this.label = label;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.enabled = enabled;
        this.index = index;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        Y.j_2 p = (Y.j_2) p1;
        // The value read here is replaced on the next line, so the caller's flags never reach
        // Content.
        int changed = ((Number) p2).intValue();

        int repr = this.changed;
        // Example: a captured 4 becomes 5 (4 | 1), while a value whose bit 0 is already set, such
        // as 5, stays 5.
        changed = (repr | 1);
        changed = G.g_2.c(changed);

        BookingScreenContent state = this.state;
        Integer label = this.label;
        androidx.compose.ui.e_2 modifier = this.modifier;
        androidx.compose.ui.e_2 contentModifier = this.contentModifier;
        boolean enabled = this.enabled;
        Integer index = this.index;
        g0.a_2 colors = this.colors;

        BookingScreenKt.Content(state, label, modifier, contentModifier, enabled, index, colors, p, changed);
        return D_2.a;
    }
}
