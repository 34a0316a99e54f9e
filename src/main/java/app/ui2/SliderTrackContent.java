/*
 * Restart lambda for RangeSliderKt.RangeSliderLayout. It keeps one call's enabled flag, start and
 * end values, tick positions, colors and thumb width, plus two interaction objects, three
 * modifiers and two changed-flag words. When invoked with a Composer, it repeats that call with
 * them.
 */
package app.ui2;

import C.m_2;

import Uf.Unit;

import Y.Composer;

import androidx.compose.ui.Modifier;

import hg.Function2;

public final class SliderTrackContent implements Function2 {

    public final boolean enabled;
    public final float start;
    public final float end;
    /**
     * Stored by reference, so writes to the array after construction show up in the next replay.
     */
    public final float[] tickPositions;
    public final SliderColors colors;
    public final float thumbWidth;
    public final m_2 startInteraction;
    public final m_2 endInteraction;
    public final Modifier startModifier;
    public final Modifier endModifier;
    public final Modifier trackModifier;
    public final int changedBits;
    public final int changedBits2;

    /**
     * Parameter order mirrors RangeSliderLayout's, except for the composer, which the replay
     * inserts before the flag words.
     */
    public SliderTrackContent(boolean enabled, float start, float end, float[] tickPositions, SliderColors colors, float thumbWidth, m_2 startInteraction, m_2 endInteraction, Modifier startModifier, Modifier endModifier, Modifier trackModifier, int changedBits, int changedBits2) {
        this.enabled = enabled;
        this.start = start;
        this.end = end;
        this.tickPositions = tickPositions;
        this.colors = colors;
        this.thumbWidth = thumbWidth;
        this.startInteraction = startInteraction;
        this.endInteraction = endInteraction;
        this.startModifier = startModifier;
        this.endModifier = endModifier;
        this.trackModifier = trackModifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override // hg.Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        // Both flag words pass through G.g_2.c, but only the first gets bit 0 set; the caller's
        // Integer is read and ignored.
        int changedFlags = G.g_2.c(1 | this.changedBits);
        int changedFlags2 = G.g_2.c(this.changedBits2);
        boolean enabled = this.enabled;
        float start = this.start;
        float end = this.end;
        float[] tickPositions = this.tickPositions;
        SliderColors colors = this.colors;
        float thumbWidth = this.thumbWidth;
        m_2 startInteraction = this.startInteraction;
        m_2 endInteraction = this.endInteraction;
        Modifier startModifier = this.startModifier;
        Modifier endModifier = this.endModifier;
        // trackModifier is read straight from the field rather than through a local, with the same
        // result.
        RangeSliderKt.RangeSliderLayout(enabled, start, end, tickPositions, colors, thumbWidth, startInteraction, endInteraction, startModifier, endModifier, this.trackModifier, composer, changedFlags, changedFlags2);
        return Unit.a;
    }
}
