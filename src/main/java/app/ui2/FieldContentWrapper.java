/*
 * Stores the arguments of SwitchKt.Switch and replays that call with the composer passed to
 * invoke.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FieldContentWrapper implements Function2 {

    // Modifier for layout customization
    public final Modifier modifier;

    public final boolean checked;

    public final FieldColors colors;

    public final boolean enabled;

    public final C.m_2 shape;

    public final Function1 onCheckedChange;

    public final int changed;
    public final int changed2;

    public FieldContentWrapper(Modifier modifier, boolean checked, FieldColors colors, boolean enabled, C.m_2 shape, Function1 onCheckedChange, int changed, int changed2) {
        this.modifier = modifier;
        this.checked = checked;
        this.colors = colors;
        this.enabled = enabled;
        this.shape = shape;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // changed gets bit 1 OR-ed in and passes through G.g_2.c, while changed2 goes as stored
        // and the flags argument is not used. Argument order matches the constructor, so a change
        // to either side must be mirrored in the other.
        SwitchKt.Switch(this.modifier, this.checked, this.colors, this.enabled, this.shape, this.onCheckedChange, (Composer) composer, G.g_2.c(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }
}
