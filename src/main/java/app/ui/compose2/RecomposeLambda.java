/*
 * Callback that runs BookingScreenKt.ScopedContent again with the content, state, label, modifier,
 * index and colors captured at construction, and passes through the composer it receives. The int
 * argument is read and ignored. Instead, the captured changed flags get bit 0 set and go through
 * G.g_2.c, so every call passes a value derived only from construction time.
 */
package app.ui.compose2;

import Uf.D_2;

public final class RecomposeLambda
        implements hg.p_2 {

    public final F.u_2 content;
    public final BookingScreenContent state;
    public final Integer label;
    public final androidx.compose.ui.e_2 modifier;
    public final Integer index;
    public final g0.a_2 colors;
    public final int changed;

    public RecomposeLambda(F.u_2 content,
                           BookingScreenContent state,
                           Integer label,
                           androidx.compose.ui.e_2 modifier,
                           Integer index,
                           g0.a_2 colors,
                           int changed) {
        this.content = content;
        this.state = state;
        this.label = label;
        this.modifier = modifier;
        this.index = index;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        Y.j_2 composer = (Y.j_2) p1;
        ((Number) p2).intValue();

        int changed = this.changed;
        // Example: a captured changed of 6 becomes 7 (6 | 1) before G.g_2.c.
        int updated = G.g_2.c(changed | 1);

        Integer label = this.label;
        g0.a_2 colors = this.colors;

        BookingScreenKt.ScopedContent(content, state, label, modifier, index, colors, composer, updated);

        return D_2.a;
    }

}
