/*
 * Restart lambda for RangeSlider: it keeps the arguments of one call and, when invoked with a
 * Composer, calls RangeSliderKt.RangeSlider again with exactly those values.
 */
package app.ui2;

import Uf.Unit;

import Y.Composer;

import androidx.compose.ui.Modifier;

import hg.Function0;
import hg.Function1;
import hg.Function2;

import og.a_2;
import og.b_2;

public final class RangeSliderContent implements Function2 {

    public final a_2 state;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final b_2 colors;
    public final int steps;
    public final Function0 onValueChangeFinished;
    public final SliderColors interactionSource;
    /**
     * Changed-flag word from the original call, reused on every replay.
     */
    public final int changedBits;

    public RangeSliderContent(a_2 state, Function1 onValueChange, Modifier modifier, boolean enabled, b_2 colors, int steps, Function0 onValueChangeFinished, SliderColors interactionSource, int changedBits) {
        this.state = state;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.steps = steps;
        this.onValueChangeFinished = onValueChangeFinished;
        this.interactionSource = interactionSource;
        this.changedBits = changedBits;
    }

    @Override // hg.Function2
    public final Object invoke(Object obj, Object changed) {
        // The second argument is only checked to be an Integer; its value is ignored and the flags
        // come from changedBits instead.
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        int bits = this.changedBits;
        // Bit 0 is set on the stored word before G.g_2.c derives the flags handed to RangeSlider.
        int changedFlags = G.g_2.c(1 | bits);
        a_2 state = this.state;
        Function1 onValueChange = this.onValueChange;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        b_2 colors = this.colors;
        int steps = this.steps;
        Function0 onValueChangeFinished = this.onValueChangeFinished;
        // Arguments go back in the order the constructor received them, so that order must stay in
        // step with RangeSlider's parameter list.
        RangeSliderKt.RangeSlider(state, onValueChange, modifier, enabled, colors, steps, onValueChangeFinished, this.interactionSource, composer, changedFlags);
        return Unit.a;
    }
}
