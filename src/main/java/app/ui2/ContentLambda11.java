/*
 * Captures the arguments of a ButtonKt2.Button call and replays it with the composer passed to
 * invoke, returning Unit. enabled, onClick, modifier, checked and both colour objects are
 * forwarded in the order the constructor takes them.
 */
package app.ui2;

import core.Unit;
import buttons.ButtonColors;
import recompose.ActionRegistry;
import material.ToggleColors;
import runtime.Composer;
import androidx.compose.ui.e_2;
import functions.Function0;
import functions.Function2;

public final class ContentLambda11 implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final e_2 modifier;
    public final boolean checked;
    public final ButtonColors colors;
    public final ToggleColors toggleColors;
    /**
     * changedFlags goes through ActionRegistry.updateChangedFlags after bit 1 is set on it, while
     * changedFlags2 is forwarded as stored, with neither step.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public ContentLambda11(boolean enabled, Function0 onClick, e_2 modifier, boolean checked,
            ButtonColors colors, ToggleColors toggleColors,
            int changedFlags, int changedFlags2) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.checked = checked;
        this.colors = colors;
        this.toggleColors = toggleColors;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * The changed argument must be a non-null Integer or the unboxing cast throws, and the flags
     * sent on come only from the captured fields.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        ButtonKt2.Button(this.enabled, this.onClick, this.modifier,
                this.checked, this.colors,
                this.toggleColors, (Composer) composer,
                ActionRegistry.updateChangedFlags(this.changedFlags | 1),
                this.changedFlags2);
        return Unit.INSTANCE;
    }
}
