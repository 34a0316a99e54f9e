/*
 * Restart lambda that replays one RangeSliderKt.SliderLabelContainer call with the captured value
 * and style whenever it is invoked with a Composer.
 */
package app.ui2;

import Y.Composer;

import Uf.Unit;

import g0.a_2;

import hg.Function2;

public final class SliderLabelContent implements Function2 {

    public final float value;
    public final a_2 style;
    public final int changedBits;

    public SliderLabelContent(float value, a_2 style, int changedBits) {
        this.value = value;
        this.style = style;
        this.changedBits = changedBits;
    }

    @Override // hg.Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        int bits = this.changedBits;
        // The caller's Integer is ignored; the flags come from changedBits with bit 0 set, passed
        // through G.g_2.c.
        int changedFlags = G.g_2.c(1 | bits);
        float value = this.value;
        a_2 style = this.style;
        RangeSliderKt.SliderLabelContainer(value, style, composer, changedFlags);
        return Unit.a;
    }
}
