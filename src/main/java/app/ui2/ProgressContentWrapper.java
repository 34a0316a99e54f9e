/*
 * Holds the arguments of SwitchKt.SwitchBody, including thumb bounds, thumb offset and track
 * width, and replays that call with the composer passed to invoke.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressContentWrapper implements Function2 {

    public final boolean checked;

    public final FieldColors colors;

    public final boolean enabled;

    // Modifier applied to the switch layout
    public final Modifier modifier;

    public final Function1 onCheckedChange;

    public final C.m_2 shape;

    public final float thumbMin;

    public final float thumbMax;

    public final float thumbOffset;

    public final float trackWidth;

    public final int changed;

    /**
     * The constructor takes values in a different order from the field declarations but in the
     * same order as the SwitchBody call; thumbMin, thumbMax and thumbOffset are adjacent floats,
     * so swapping any two of them compiles silently.
     */
    public ProgressContentWrapper(boolean checked, float thumbMin, float thumbMax, float thumbOffset, FieldColors colors, boolean enabled, Modifier modifier, float trackWidth, Function1 onCheckedChange, C.m_2 shape, int changed) {
        this.checked = checked;
        this.thumbMin = thumbMin;
        this.thumbMax = thumbMax;
        this.thumbOffset = thumbOffset;
        this.colors = colors;
        this.enabled = enabled;
        this.modifier = modifier;
        this.trackWidth = trackWidth;
        this.onCheckedChange = onCheckedChange;
        this.shape = shape;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // Only changed is altered, by OR-ing in bit 1 before G.g_2.c; flags is not used.
        SwitchKt.SwitchBody(this.checked, this.thumbMin, this.thumbMax, this.thumbOffset, this.colors, this.enabled, this.modifier, this.trackWidth, this.onCheckedChange, this.shape, (Composer) composer, G.g_2.c(this.changed | 1));
        return Unit.INSTANCE;
    }
}
