/*
 * Captures a Typography, OtgShapes, AppColors, a g0.a_2 value and flag bits so that i can later
 * repeat the ThemeLocals.provideColors call with the same arguments and the composer it is handed.
 */
package app.theme;

public final class ColorsUpdateBlock implements hg.p_2 {
    public final Typography state;
    public final OtgShapes slots;
    public final AppColors colors;
    public final g0.a_2 trailingContent;
    public final int changedFlags;

    public ColorsUpdateBlock(Typography state, OtgShapes slots, AppColors colors, g0.a_2 trailingContent, int changedFlags) {
        this.state = state;
        this.slots = slots;
        this.colors = colors;
        this.trailingContent = trailingContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object composer, Object changed) {
        Y.j_2 currentComposer = (Y.j_2) composer;
        ((Integer) changed).getClass();
        // Bit 0 is set before G.g_2.c runs, so stored flags 6 become 7.
        int updatedFlags = G.g_2.c(this.changedFlags | 1);
        ThemeLocals.provideColors(this.state, this.slots, this.colors, this.trailingContent, currentComposer, updatedFlags);
        return Uf.D_2.a;
    }
}
