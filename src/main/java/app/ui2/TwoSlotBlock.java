/*
 * Keeps the arguments of one CardKt.SettingsRow call and makes the call again when i gets a Y.j_2
 * composer. These are a modifier, a color, the content and leading and trailing hg.p_2 slots.
 */
package app.ui2;

public final class TwoSlotBlock implements hg.p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final long color;
    public final g0.a_2 content;
    public final hg.p_2 leading;
    public final hg.p_2 trailing;
    public final int changed;
    public final int defaults;

    public TwoSlotBlock(androidx.compose.ui.e_2 modifier, long color, g0.a_2 content, hg.p_2 leading, hg.p_2 trailing, int changed, int defaults) {
        this.modifier = modifier;
        this.color = color;
        this.content = content;
        this.leading = leading;
        this.trailing = trailing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        Y.j_2 composer = (Y.j_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of changed is set before G.g_2.c, and defaults is passed unchanged after flags.
        int flags = G.g_2.c(this.changed | 1);
        CardKt.SettingsRow(this.modifier, this.color, this.content, this.leading, this.trailing, composer, flags, this.defaults);
        return Uf.D_2.a;
    }
}
