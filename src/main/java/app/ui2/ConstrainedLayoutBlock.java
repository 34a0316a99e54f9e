/*
 * Calls BottomSheetIndicatorKt.BottomSheetIndicator again with a stored modifier and defaults
 * whenever i receives a Y.j_2 composer.
 */
package app.ui2;

public final class ConstrainedLayoutBlock implements hg.p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final int changed;
    public final int defaults;

    public ConstrainedLayoutBlock(androidx.compose.ui.e_2 modifier, int changed, int defaults) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        Y.j_2 composer = (Y.j_2) obj;
        ((Integer) obj2).getClass();
        int flags = G.g_2.c(this.changed | 1);
        // The argument order differs from the fields: flags and defaults come first, then the
        // composer, and the modifier last.
        BottomSheetIndicatorKt.BottomSheetIndicator(flags, this.defaults, composer, this.modifier);
        return Uf.D_2.a;
    }
}
