/*
 * Holds the arguments for SignUpViewModel.ToggleTwoColors, a checked flag, modifier, checked and
 * unchecked g0.a_2 colors and a changed value, and replays that call with the composer passed to
 * invoke.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualStateContentWrapper implements Function2 {

    public final boolean checked;
    public final Modifier modifier;

    public final g0.a_2 checkedColors;

    public final g0.a_2 uncheckedColors;

    public final int changed;

    public DualStateContentWrapper(boolean checked, Modifier modifier, g0.a_2 checkedColors, g0.a_2 uncheckedColors, int changed) {
        this.checked = checked;
        this.modifier = modifier;
        this.checkedColors = checkedColors;
        this.uncheckedColors = uncheckedColors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // Only changed is altered, by OR-ing in bit 1 before G.g_2.c; the flags argument does not
        // reach the call.
        SignUpViewModel.ToggleTwoColors(this.checked, this.modifier, this.checkedColors, this.uncheckedColors, (Composer) composer, G.g_2.c(this.changed | 1));
        return Unit.INSTANCE;
    }
}
