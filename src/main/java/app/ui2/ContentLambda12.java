/*
 * Replays a LabeledCheckboxKt.LabeledCheckbox call with a captured modifier, title, enabled and
 * selected flags and a text style, using the composer passed to invoke, and returns Unit.
 */
package app.ui2;

import core.Unit;
import recompose.ActionRegistry;
import runtime.Composer;
import text.TextStyle;
import androidx.compose.ui.e_2;
import functions.Function2;

public final class ContentLambda12 implements Function2 {
    public final e_2 modifier;
    public final String title;
    public final boolean enabled;
    public final boolean selected;
    public final TextStyle style;
    public final int changedFlags;
    public final int changedFlags2;

    public ContentLambda12(e_2 modifier, String title, boolean enabled, boolean selected,
            TextStyle style, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.title = title;
        this.enabled = enabled;
        this.selected = selected;
        this.style = style;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Only the first flag word gains bit 1 and passes through
        // ActionRegistry.updateChangedFlags, so 0 becomes 1 before that call, and changedFlags2 is
        // handed on untouched.
        LabeledCheckboxKt.LabeledCheckbox(this.modifier, this.title, this.enabled,
                this.selected, this.style,
                (Composer) composer,
                ActionRegistry.updateChangedFlags(this.changedFlags | 1),
                this.changedFlags2);
        return Unit.INSTANCE;
    }
}
