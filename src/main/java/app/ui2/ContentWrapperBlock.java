/*
 * Makes one IconTextButtonKt.IconTextButton call again each time i receives a Y.j_2 composer. It
 * uses a stored modifier, text, ArrowIconType, color, S0.J_2 style and click action.
 */
package app.ui2;

public final class ContentWrapperBlock implements hg.p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final String text;
    public final ArrowIconType arrowIconType;
    public final long color;
    public final S0.J_2 textStyle;
    public final hg.a_2 onClick;
    public final int changed;
    public final int defaults;

    public ContentWrapperBlock(androidx.compose.ui.e_2 modifier, String text, ArrowIconType arrowIconType, long color, S0.J_2 textStyle, hg.a_2 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.arrowIconType = arrowIconType;
        this.color = color;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        Y.j_2 composer = (Y.j_2) obj;
        ((Integer) obj2).getClass();
        // changed has bit 0 set before G.g_2.c, so 0 becomes 1; the Integer argument is cast and
        // dropped.
        int flags = G.g_2.c(this.changed | 1);
        // The composer sits between onClick and the two ints, with flags before defaults.
        IconTextButtonKt.IconTextButton(this.modifier, this.text, this.arrowIconType, this.color, this.textStyle, this.onClick, composer, flags, this.defaults);
        return Uf.D_2.a;
    }
}
