/*
 * Makes one CheckboxComponents.Checkbox call again each time i gets a Y.j_2 composer. It uses the
 * stored checked flag, change callback, modifier, enabled flag, interaction source and colors.
 */
package app.ui2;

public final class TabContentBlock implements hg.p_2 {
    public final boolean checked;
    public final hg.l_2 onCheckedChange;
    public final androidx.compose.ui.e_2 modifier;
    public final boolean enabled;
    public final C.m_2 interactionSource;
    public final Q.P_2 colors;
    public final int changed;
    public final int defaults;

    public TabContentBlock(boolean checked, hg.l_2 onCheckedChange, androidx.compose.ui.e_2 modifier, boolean enabled, C.m_2 interactionSource, Q.P_2 colors, int changed, int defaults) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        Y.j_2 composer = (Y.j_2) obj;
        ((Integer) obj2).getClass();
        // changed has bit 0 set before G.g_2.c, so 2 becomes 3; the Integer argument is cast and
        // dropped.
        int flags = G.g_2.c(this.changed | 1);
        // Unlike CheckboxRow, no label is passed; defaults follows flags unchanged.
        CheckboxComponents.Checkbox(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.interactionSource, this.colors, composer, flags, this.defaults);
        return Uf.D_2.a;
    }
}
