/*
 * Re-invocation callback for ButtonKt.ShapedButton: it keeps every argument of one ShapedButton
 * call, with the content supplied as a ComposableLambda. On each call with a Composer, it calls
 * ShapedButton again with those stored values. The change mask is adjusted on the way out, while
 * the second mask is forwarded as is.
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
import composable.ComposableLambda;
import functions.Function0;
import functions.Function2;
import graphics.Shape;
import text.TextStyle;

public final class WideContentRenderer implements Function2 {
    public final ButtonColors colors;
    /**
     * Held as a ComposableLambda rather than a plain Function3, and forwarded unchanged as the
     * content argument.
     */
    public final ComposableLambda content;
    public final ContentPadding contentPadding;
    public final ContentSpacing contentSpacing;
    public final boolean enabled;
    public final ButtonElevation elevation;
    public final Modifier composeModifier;
    public final Function0 onClick;
    public final Shape shape;
    public final TextStyle textStyle;
    /**
     * Bit 0 is set before updateChangedFlags, so a stored 12 goes in as 13.
     */
    public final int changed;
    /**
     * Forwarded to ShapedButton unchanged as the final argument.
     */
    public final int defaults;

    public WideContentRenderer(Function0 onClick, Modifier composeModifier, boolean enabled, ButtonColors colors, ContentPadding contentPadding, Shape shape, TextStyle textStyle, ContentSpacing contentSpacing, ButtonElevation elevation, ComposableLambda content, int changed, int defaults) {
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
        // The Composer comes from the caller each time; no Composer is stored.
        Composer currentComposer = (Composer) composer;
        ((Number) changedFlags).intValue();
        int updatedChanged = ActionRegistry.updateChangedFlags(this.changed | 1);
        ButtonKt.ShapedButton(this.onClick, this.composeModifier, this.enabled, this.colors, this.contentPadding, this.shape, this.textStyle, this.contentSpacing, this.elevation, this.content, currentComposer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
