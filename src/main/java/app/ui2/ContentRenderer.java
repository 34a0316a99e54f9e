/*
 * Re-invocation callback for a button composable: it captures every argument of
 * ButtonKt.ContentButtonDefault at construction. Each time it is called with a Composer, it calls
 * ContentButtonDefault again with the same captured values and that Composer. No argument is
 * recomputed, so calling the button with a different argument needs a new instance.
 */
package app.ui2;

import colors.ButtonColors;
import layout.ButtonElevation;
import registry.ActionRegistry;
import spacing.ContentPadding;
import spacing.ContentSpacing;
import core.Unit;
import runtime.Composer;
import androidx.compose.ui.Modifier;
import functions.Function0;
import functions.Function2;
import functions.Function3;
import graphics.Shape;
import text.TextStyle;

public final class ContentRenderer implements Function2 {
    public final ButtonColors colors;
    public final Function3 content;
    public final ContentPadding contentPadding;
    public final ContentSpacing contentSpacing;
    public final boolean enabled;
    public final ButtonElevation elevation;
    public final Modifier composeModifier;
    public final Function0 onClick;
    public final Shape shape;
    public final TextStyle textStyle;
    /**
     * Change mask from the original call. Invoke sets bit 0 and passes the result through
     * ActionRegistry.updateChangedFlags, so 6 becomes 7 before that call and 7 stays 7.
     */
    public final int changed;
    /**
     * Second mask, forwarded to ContentButtonDefault exactly as stored, with no bit added and no
     * update call.
     */
    public final int defaults;

    public ContentRenderer(Function0 onClick, Modifier composeModifier, boolean enabled, ButtonColors colors, ContentPadding contentPadding, Shape shape, TextStyle textStyle, ContentSpacing contentSpacing, ButtonElevation elevation, Function3 content, int changed, int defaults) {
        this.onClick = onClick;
        this.composeModifier = composeModifier;
        this.enabled = enabled;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.shape = shape;
        this.textStyle = textStyle;
        this.contentSpacing = contentSpacing;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The Composer passed in here, not one captured at construction, is the one handed to the
        // button.
        Composer currentComposer = (Composer) composer;
        ((Number) changedFlags).intValue();
        int updatedChanged = ActionRegistry.updateChangedFlags(this.changed | 1);
        ButtonKt.ContentButtonDefault(this.onClick, this.composeModifier, this.enabled, this.colors, this.contentPadding, this.shape, this.textStyle, this.contentSpacing, this.elevation, this.content, currentComposer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
