/*
 * Holds the inputs of a ButtonsKt.ButtonWithSlot call with g0.a_2 trailing content and one flag
 * word, so i can run the call again. On each i call the composer argument is cast to Y.j_2. The
 * stored values go out in the callee's parameter order, followed by the composer and the
 * recomputed flags, with no defaults word.
 */
package app.theme;

public final class SurfaceSpacerLambda implements hg.p_2 {
    public final hg.a_2 content;
    public final androidx.compose.ui.e_2 modifier;
    public final boolean enabled;
    public final C.m_2 colors;
    public final Q.o0_2 textStyle;
    public final r0.r0_2 shape;
    public final y.t_2 tint;
    public final Q.F_2 indication;
    public final D.q0_2 contentPadding;
    public final g0.a_2 trailingContent;
    public final int changedFlags;

    public SurfaceSpacerLambda(hg.a_2 content, androidx.compose.ui.e_2 modifier, boolean enabled, C.m_2 colors, Q.o0_2 textStyle, r0.r0_2 shape, y.t_2 tint, Q.F_2 indication, D.q0_2 contentPadding, g0.a_2 trailingContent, int changedFlags) {
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.textStyle = textStyle;
        this.shape = shape;
        this.tint = tint;
        this.indication = indication;
        this.contentPadding = contentPadding;
        this.trailingContent = trailingContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object composer, Object changed) {
        Y.j_2 currentComposer = (Y.j_2) composer;
        ((Integer) changed).getClass();
        // The | 1 forces bit 0 on before G.g_2.c, turning a stored 10 into 11.
        int updatedFlags = G.g_2.c(this.changedFlags | 1);
        ButtonsKt.ButtonWithSlot(this.content, this.modifier, this.enabled, this.colors, this.textStyle, this.shape, this.tint, this.indication, this.contentPadding, this.trailingContent, currentComposer, updatedFlags);
        return Uf.D_2.a;
    }
}
