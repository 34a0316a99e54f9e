/*
 * Keeps the inputs of a ButtonsKt.ButtonWithEnabled call, with trailing content typed hg.q_2, so i
 * can invoke it again with a fresh composer. Its i method throws ClassCastException for a first
 * argument of another type than Y.j_2. It forwards the stored enabled flag and the other values
 * exactly as captured. Only the first flag word is recomputed, and defaultFlags goes through as
 * given.
 */
package app.theme;

public final class SurfaceIconLambda implements hg.p_2 {
    public final hg.a_2 content;
    public final androidx.compose.ui.e_2 modifier;
    public final boolean enabled;
    public final C.m_2 colors;
    public final Q.o0_2 textStyle;
    public final r0.r0_2 shape;
    public final y.t_2 tint;
    public final Q.F_2 indication;
    public final D.q0_2 contentPadding;
    public final hg.q_2 trailingContent;
    public final int changedFlags;
    public final int defaultFlags;

    public SurfaceIconLambda(hg.a_2 content, androidx.compose.ui.e_2 modifier, boolean enabled, C.m_2 colors, Q.o0_2 textStyle, r0.r0_2 shape, y.t_2 tint, Q.F_2 indication, D.q0_2 contentPadding, hg.q_2 trailingContent, int changedFlags, int defaultFlags) {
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
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object i(Object composer, Object changed) {
        Y.j_2 currentComposer = (Y.j_2) composer;
        ((Integer) changed).getClass();
        // changedFlags | 1 sets bit 0, so 2 becomes 3 before G.g_2.c runs.
        int updatedFlags = G.g_2.c(this.changedFlags | 1);
        ButtonsKt.ButtonWithEnabled(this.content, this.modifier, this.enabled, this.colors, this.textStyle, this.shape, this.tint, this.indication, this.contentPadding, this.trailingContent, currentComposer, updatedFlags, this.defaultFlags);
        return Uf.D_2.a;
    }
}
