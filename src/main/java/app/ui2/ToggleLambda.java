/*
 * Calls ButtonKt2.ButtonWithIndication with a captured checked flag, click handler, modifier,
 * enabled flag, interaction source, shape and a ComposableContent stored as colors, plus the
 * composer given to invoke. Arguments go in the constructor's order, with the composer and the
 * adjusted flags last. All fields are final, so every invocation shows the same checked and
 * enabled values, and a different state needs a new instance.
 */
package app.ui2;

import functions.Function0;
import functions.Function2;
import androidx.compose.ui.Modifier;
import interaction.MutableInteractionSource;
import material.Shape;
import composable.ComposableContent;
import runtime.Composer;
import composition.ActionRegistry;
import lang.Unit;

public final class ToggleLambda implements Function2 {
    public final boolean checked;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final ComposableContent colors;
    public final int flags;

    public ToggleLambda(boolean checked, Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, Shape shape, ComposableContent colors, int flags) {
        this.checked = checked;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For example, captured flags 10 become 11 before ActionRegistry.updateChangedFlags.
        int updatedFlags = ActionRegistry.updateChangedFlags(this.flags | 1);
        MutableInteractionSource interactionSource = this.interactionSource;
        Shape shape = this.shape;
        ComposableContent colors = this.colors;
        boolean checked = this.checked;
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;
        ButtonKt2.ButtonWithIndication(checked, onClick, modifier, this.enabled, interactionSource, shape, colors, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
