/*
 * Holds a checked flag, modifier, g0.a_2 colors and two changed values, and replays
 * SignUpViewModel.Toggle with the composer passed to invoke.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchContentWrapper implements Function2 {

    public final boolean checked;

    // Modifier for layout customization
    public final Modifier modifier;

    public final g0.a_2 colors;

    public final int changed;
    public final int changed2;

    public SwitchContentWrapper(boolean checked, Modifier modifier, g0.a_2 colors, int changed, int changed2) {
        this.checked = checked;
        this.modifier = modifier;
        this.colors = colors;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // changed gets bit 1 OR-ed in before G.g_2.c, while changed2 passes as stored; flags is
        // not used.
        SignUpViewModel.Toggle(this.checked, this.modifier, this.colors, (Composer) composer, G.g_2.c(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }
}
