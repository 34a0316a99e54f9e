/*
 * Re-invocation callback for ButtonKt.PlainButton: the constructor captures the click action,
 * modifier, enabled flag, colors, padding, shape, text style, spacing, elevation and change mask.
 * Each call with a Composer repeats the PlainButton call with those values. Unlike
 * ContentRenderer, it neither captures nor forwards a content lambda or a second mask.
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
import app.booking.ui4.AppIcons;

public final class DefaultContentRenderer implements Function2 {
    public final ButtonColors colors;
    public final ContentPadding contentPadding;
    public final ContentSpacing contentSpacing;
    public final boolean enabled;
    public final ButtonElevation elevation;
    public final Modifier composeModifier;
    public final Function0 onClick;
    public final Shape shape;
    public final TextStyle textStyle;
    /**
     * Change mask from the original call. Bit 0 is set on every invoke, so a stored 4 is sent to
     * updateChangedFlags as 5.
     */
    public final int changed;

    public DefaultContentRenderer(Function0 onClick, Modifier composeModifier, boolean enabled, ButtonColors colors, ContentPadding contentPadding, Shape shape, TextStyle textStyle, ContentSpacing contentSpacing, ButtonElevation elevation, int changed) {
        ComposableLambda defaultIcon = AppIcons.defaultIcon;
        this.onClick = onClick;
        this.composeModifier = composeModifier;
        this.enabled = enabled;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.shape = shape;
        this.textStyle = textStyle;
        this.contentSpacing = contentSpacing;
        this.elevation = elevation;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Only this Composer is new on each call; every other PlainButton argument is a stored
        // field.
        Composer currentComposer = (Composer) composer;
        ((Number) changedFlags).intValue();
        int updatedChanged = ActionRegistry.updateChangedFlags(this.changed | 1);
        ComposableLambda defaultIcon = AppIcons.defaultIcon;
        // The arguments keep the constructor's order and end with the Composer and the updated
        // mask.
        ButtonKt.PlainButton(this.onClick, this.composeModifier, this.enabled, this.colors, this.contentPadding, this.shape, this.textStyle, this.contentSpacing, this.elevation, currentComposer, updatedChanged);
        return Unit.INSTANCE;
    }
}
