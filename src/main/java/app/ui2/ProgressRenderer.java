/*
 * Re-invocation callback for PagerIndicatorsKt.DotIndicators: it stores the selected index,
 * visible and total item counts, border width, modifier, color, dot size and spacing, and scale
 * bounds. It repeats the DotIndicators call with these values whenever it is invoked with a
 * Composer.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import runtime.Composer;
import functions.Function2;
import registry.ActionRegistry;
import core.Unit;

public final class ProgressRenderer implements Function2 {
    public final float borderWidth;
    public final long selectedColor;
    public final float dotSize;
    public final float dotSpacing;
    public final float minScale;
    public final float maxScale;
    public final int itemCount;
    public final int selectedIndex;
    public final int visibleCount;
    public final Modifier composeModifier;
    /**
     * Bit 0 is set before updateChangedFlags on each invoke, so a stored 0 is sent in as 1.
     */
    public final int changed;
    /**
     * Passed to DotIndicators as stored, without going through updateChangedFlags.
     */
    public final int defaults;

    /**
     * The constructor order differs from the field order. The values reach DotIndicators in the
     * order selectedIndex, visibleCount, itemCount, borderWidth, then the modifier.
     */
    public ProgressRenderer(int selectedIndex, int visibleCount, int itemCount, float borderWidth, Modifier composeModifier, long selectedColor, float dotSize, float dotSpacing, float minScale, float maxScale, int changed, int defaults) {
        this.selectedIndex = selectedIndex;
        this.visibleCount = visibleCount;
        this.itemCount = itemCount;
        this.borderWidth = borderWidth;
        this.composeModifier = composeModifier;
        this.selectedColor = selectedColor;
        this.dotSize = dotSize;
        this.dotSpacing = dotSpacing;
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer currentComposer = (Composer) composer;
        ((Number) changedFlags).intValue();
        int updatedChanged = ActionRegistry.updateChangedFlags(this.changed | 1);
        PagerIndicatorsKt.DotIndicators(this.selectedIndex, this.visibleCount, this.itemCount, this.borderWidth, this.composeModifier, this.selectedColor, this.dotSize, this.dotSpacing, this.minScale, this.maxScale, currentComposer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
