/*
 * Stores the arguments of one BackgroundBoxKt.BackgroundBox call and makes it again each time i is
 * called with a Y.j_2 composer.
 */
package app.ui2;

public final class ComposeCallWrapper implements hg.p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final float dimension;
    public final int style;
    public final long color;
    public final int changed;

    public ComposeCallWrapper(androidx.compose.ui.e_2 modifier, float dimension, int style, long color, int changed) {
        this.modifier = modifier;
        this.dimension = dimension;
        this.style = style;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        Y.j_2 composer = (Y.j_2) obj;
        ((Integer) obj2).getClass();
        // changed | 1 sets bit 0, so a changed of 4 becomes 5 before G.g_2.c; the Integer argument
        // is not forwarded.
        int flags = G.g_2.c(this.changed | 1);
        BackgroundBoxKt.BackgroundBox(this.modifier, this.dimension, this.style, this.color, composer, flags);
        return Uf.D_2.a;
    }
}
