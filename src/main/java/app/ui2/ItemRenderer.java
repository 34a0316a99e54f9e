/*
 * Re-invocation callback for PagerIndicatorsKt.ScrollingDotIndicator: it stores the indicator's
 * modifier, item source, selected index, visible count, sizes, colors, orientation and click
 * callback. Each call with a Composer repeats the indicator call with those values. Three int
 * masks travel with the arguments, and each is treated differently on the way out.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import pager.ItemSource;
import core.Unit;
import runtime.Composer;
import registry.ActionRegistry;
import functions.Function2;
import functions.Function1;
import graphics.Shape;

public final class ItemRenderer implements Function2 {
    public final float borderWidth;
    public final long selectedColor;
    public final Shape shape;
    public final float dotSize;
    public final long unselectedColor;
    /**
     * Fixed at construction, so a new selection needs a new renderer.
     */
    public final int selectedIndex;
    public final int visibleCount;
    public final Modifier composeModifier;
    public final Orientation orientation;
    public final ItemSource source;
    public final Function1 onItemClick;
    /**
     * Gets bit 0 set and then goes through updateChangedFlags; for example, 8 is sent in as 9.
     */
    public final int changed;
    /**
     * Goes through updateChangedFlags without any bit added, unlike changed.
     */
    public final int defaults;
    /**
     * Forwarded to ScrollingDotIndicator exactly as stored.
     */
    public final int scrollFlags;

    public ItemRenderer(Modifier composeModifier, ItemSource source, int selectedIndex, int visibleCount, float borderWidth, Shape shape, float dotSize, long selectedColor, long unselectedColor, Orientation orientation, Function1 onItemClick, int changed, int defaults, int scrollFlags) {
        this.composeModifier = composeModifier;
        this.source = source;
        this.selectedIndex = selectedIndex;
        this.visibleCount = visibleCount;
        this.borderWidth = borderWidth;
        this.shape = shape;
        this.dotSize = dotSize;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.orientation = orientation;
        this.onItemClick = onItemClick;
        this.changed = changed;
        this.defaults = defaults;
        this.scrollFlags = scrollFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer currentComposer = (Composer) composer;
        ((Number) changedFlags).intValue();
        int updatedChanged = ActionRegistry.updateChangedFlags(this.changed | 1);
        int updatedDefaults = ActionRegistry.updateChangedFlags(this.defaults);
        // The Composer and the two updated masks sit between onItemClick and scrollFlags.
        PagerIndicatorsKt.ScrollingDotIndicator(this.composeModifier, this.source, this.selectedIndex, this.visibleCount, this.borderWidth, this.shape, this.dotSize, this.selectedColor, this.unselectedColor, this.orientation, this.onItemClick, currentComposer, updatedChanged, updatedDefaults, this.scrollFlags);
        return Unit.INSTANCE;
    }
}
