/*
 * Restart lambda for ButtonKt.FilledContentButton. It stores one call's click callback, modifier,
 * enabled flag, styling values and content, plus two changed-flag words. Whenever it is invoked
 * with a Composer, it calls the button again with them.
 */
package app.ui2;

import Q.F_2;
import Q.o0_2;

import Uf.Unit;

import Y.Composer;

import C.m_2;

import D.q0_2;

import androidx.compose.ui.Modifier;

import hg.Function0;
import hg.Function2;
import hg.Function3;

import r0.r0_2;

import y.t_2;

public final class SliderOverlayContent implements Function2 {

    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final m_2 colors;
    public final o0_2 shape;
    public final r0_2 border;
    public final t_2 elevation;
    public final F_2 contentPadding;
    public final q0_2 content;
    public final Function3 interactionSource;
    public final int changedBits;
    public final int changedBits2;

    /**
     * The constructor order matches FilledContentButton's parameters, with interactionSource last
     * before the two flag words.
     */
    public SliderOverlayContent(Function0 onClick, Modifier modifier, boolean enabled, m_2 colors, o0_2 shape, r0_2 border, t_2 elevation, F_2 contentPadding, q0_2 content, Function3 interactionSource, int changedBits, int changedBits2) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.border = border;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.content = content;
        this.interactionSource = interactionSource;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override // hg.Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        int bits = this.changedBits;
        // The Integer passed in is not used; the first flag word instead gets bit 0 set and goes
        // through G.g_2.c.
        int changedFlags = G.g_2.c(1 | bits);
        Function3 interactionSource = this.interactionSource;
        // The second flag word is forwarded as stored, without the bit-0 change or the G.g_2.c
        // step.
        int bits2 = this.changedBits2;
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        m_2 colors = this.colors;
        o0_2 shape = this.shape;
        r0_2 border = this.border;
        t_2 elevation = this.elevation;
        F_2 contentPadding = this.contentPadding;
        q0_2 content = this.content;
        // The composer comes between the content arguments and the flag words, matching the order
        // FilledContentButton expects.
        ButtonKt.FilledContentButton(onClick, modifier, enabled, colors, shape, border, elevation, contentPadding, content, interactionSource, composer, changedFlags, bits2);
        return Unit.a;
    }
}
