/*
 * Stores the arguments of one CardKt.TitledCard call: a modifier, two strings, a color and an
 * x0.d_2 icon. It makes the call again whenever i receives a Y.j_2 composer.
 */
package app.ui2;

public final class LabelBlock implements hg.p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final String title;
    public final String subtitle;
    public final long color;
    public final x0.d_2 icon;
    public final int changed;

    public LabelBlock(androidx.compose.ui.e_2 modifier, String title, String subtitle, long color, x0.d_2 icon, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.icon = icon;
        this.changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        Y.j_2 composer = (Y.j_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of changed is set before G.g_2.c; the Integer argument is cast and ignored.
        int flags = G.g_2.c(this.changed | 1);
        CardKt.TitledCard(this.modifier, this.title, this.subtitle, this.color, this.icon, composer, flags);
        return Uf.D_2.a;
    }
}
