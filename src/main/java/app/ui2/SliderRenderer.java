/*
 * Re-invocation callback for RangeSliderKt.RangeSliderTrack: it stores the track's modifier,
 * colors, enabled flag, start and end fractions, tick fractions and two insets. It repeats the
 * track call with those values for each Composer it is invoked with.
 */
package app.ui2;

import runtime.Composer;
import androidx.compose.ui.Modifier;
import core.Unit;
import functions.Function2;
import registry.ActionRegistry;

public final class SliderRenderer implements Function2 {
    public final SliderColors colors;
    public final boolean enabled;
    /**
     * The array reference is stored as given, so later writes to the array show up in the next
     * track call.
     */
    public final float[] tickFractions;
    public final float insetStart;
    public final float insetEnd;
    public final float startFraction;
    public final float endFraction;
    public final Modifier composeModifier;
    public final int changed;

    public SliderRenderer(Modifier composeModifier, SliderColors colors, boolean enabled, float startFraction, float endFraction, float[] tickFractions, float insetStart, float insetEnd, int changed) {
        this.composeModifier = composeModifier;
        this.colors = colors;
        this.enabled = enabled;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
        this.tickFractions = tickFractions;
        this.insetStart = insetStart;
        this.insetEnd = insetEnd;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer currentComposer = (Composer) composer;
        ((Number) changedFlags).intValue();
        // Bit 0 is forced on, so a stored mask of 2 reaches updateChangedFlags as 3.
        int updatedChanged = ActionRegistry.updateChangedFlags(this.changed | 1);
        RangeSliderKt.RangeSliderTrack(this.composeModifier, this.colors, this.enabled, this.startFraction, this.endFraction, this.tickFractions, this.insetStart, this.insetEnd, currentComposer, updatedChanged);
        return Unit.INSTANCE;
    }
}
