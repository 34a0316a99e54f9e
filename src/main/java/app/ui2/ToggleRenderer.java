/*
 * Re-invocation callback for ButtonKt.PlainButtonWithIcon: it captures the click action, modifier,
 * enabled flag, colors, padding, shape, text style, spacing, elevation, an icon as a
 * ComposableLambda, and a change mask. It then replays that button call with the same values for
 * each Composer passed in.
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

public final class ToggleRenderer implements Function2 {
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
     * Passed through as the icon argument; the same lambda instance is used on every replay.
     */
    public final ComposableLambda icon;
    /**
     * Invoke ORs in 1 before updateChangedFlags, so 10 is sent as 11 and 11 stays 11.
     */
    public final int changed;

    public ToggleRenderer(Function0 onClick, Modifier composeModifier, boolean enabled, ButtonColors colors, ContentPadding contentPadding, Shape shape, TextStyle textStyle, ContentSpacing contentSpacing, ButtonElevation elevation, ComposableLambda icon, int changed) {
        this.onClick = onClick;
        this.composeModifier = composeModifier;
        this.enabled = enabled;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.shape = shape;
        this.textStyle = textStyle;
        this.contentSpacing = contentSpacing;
        this.elevation = elevation;
        this.icon = icon;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer currentComposer = (Composer) composer;
        ((Number) changedFlags).intValue();
        int updatedChanged = ActionRegistry.updateChangedFlags(this.changed | 1);
        // No second mask is passed, and the updated change mask is the last argument.
        ButtonKt.PlainButtonWithIcon(this.onClick, this.composeModifier, this.enabled, this.colors, this.contentPadding, this.shape, this.textStyle, this.contentSpacing, this.elevation, this.icon, currentComposer, updatedChanged);
        return Unit.INSTANCE;
    }
}
