/*
 * Restart lambda that replays one LoadingDots.drawLoadingDots call. It holds that call's modifier,
 * sizes, step count, packed long value and callback plus two changed-flag words, and calls the
 * function again with them when invoked with a Composer.
 */
package app.ui2;

import Uf.Unit;

import Y.Composer;

import androidx.compose.ui.Modifier;

import hg.Function1;
import hg.Function2;

public final class SliderMarkContent implements Function2 {

    public final Modifier modifier;
    public final float width;
    public final int steps;
    public final long value;
    public final float thumbSize;
    public final float trackStart;
    public final float trackEnd;
    public final float trackHeight;
    public final Function1 onValueChange;
    public final int changedBits;
    public final int changedBits2;

    /**
     * Parameters arrive in the same order drawLoadingDots takes them, so the two lists must be
     * kept aligned when either changes.
     */
    public SliderMarkContent(Modifier modifier, float width, int steps, long value, float thumbSize, float trackStart, float trackEnd, float trackHeight, Function1 onValueChange, int changedBits, int changedBits2) {
        this.modifier = modifier;
        this.width = width;
        this.steps = steps;
        this.value = value;
        this.thumbSize = thumbSize;
        this.trackStart = trackStart;
        this.trackEnd = trackEnd;
        this.trackHeight = trackHeight;
        this.onValueChange = onValueChange;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override // hg.Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        int bits = this.changedBits;
        // Only the first changed word gets bit 0 set and passes through G.g_2.c; the Integer
        // handed in by the caller is ignored.
        int changedFlags = G.g_2.c(1 | bits);
        Modifier modifier = this.modifier;
        float width = this.width;
        int steps = this.steps;
        long value = this.value;
        float thumbSize = this.thumbSize;
        float trackStart = this.trackStart;
        float trackEnd = this.trackEnd;
        float trackHeight = this.trackHeight;
        Function1 onValueChange = this.onValueChange;
        // The second changed word is forwarded untouched.
        int bits2 = this.changedBits2;
        LoadingDots.drawLoadingDots(modifier, width, steps, value, thumbSize, trackStart, trackEnd, trackHeight, onValueChange, composer, changedFlags, bits2);
        return Unit.a;
    }
}
