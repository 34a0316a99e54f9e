/*
 * Captures every argument of one SwitchTrack.drawTrack call and makes that call again whenever i
 * receives a Y.j_2 composer and an Integer.
 */
package app.ui2;

public final class ComposeBlockWrapper implements hg.p_2 {
    public final SwitchTrack switchTrack;
    public final C.m_2 interactionSource;
    public final androidx.compose.ui.e_2 modifier;
    public final SliderColors sliderColors;
    public final boolean enabled;
    public final long color;
    public final int changed;

    public ComposeBlockWrapper(SwitchTrack switchTrack, C.m_2 interactionSource, androidx.compose.ui.e_2 modifier, SliderColors sliderColors, boolean enabled, long color, int changed) {
        this.switchTrack = switchTrack;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.sliderColors = sliderColors;
        this.enabled = enabled;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        Y.j_2 composer = (Y.j_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of changed is forced on before G.g_2.c, and the result becomes drawTrack's last
        // argument. The Integer argument is only cast, so a non-Integer throws ClassCastException,
        // and its value is not passed on.
        int flags = G.g_2.c(this.changed | 1);
        this.switchTrack.drawTrack(this.interactionSource, this.modifier, this.sliderColors, this.enabled, this.color, composer, flags);
        return Uf.D_2.a;
    }
}
