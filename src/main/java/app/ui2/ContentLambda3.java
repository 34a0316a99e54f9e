/*
 * Captures the eleven arguments of a CardButtonKt.CardButton call and replays it when invoked with
 * a composer and a changed value, returning Unit. Its constructor signature is the same as
 * ContentLambda4's, which calls CardButtonKt.CardButtonContent instead, so the two classes differ
 * in the function they call.
 */
package app.ui2;

import core.Unit;
import buttons.ButtonColors;
import layout.PaddingValues;
import recompose.ActionRegistry;
import runtime.Composer;
import androidx.compose.ui.e_2;
import functions.Function0;
import functions.Function2;
import functions.Function3;
import shapes.ShapeSpec;
import interaction.MutableInteractionSource;

public final class ContentLambda3 implements Function2 {
    public final Function0 onSelect;
    public final e_2 modifier;
    public final boolean enabled;
    public final ButtonColors colors;
    public final ShapeSpec shape;
    public final CardButtonStyles.ToggleTextStyle textStyle;
    public final MutableInteractionSource interactionSource;
    public final PaddingValues contentPadding;
    public final Function3 content;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * The parameters run flags first, then styling, then modifier, callback, content, shape,
     * interaction source and enabled. invoke forwards this order, not the field declaration order,
     * so callers must pass values in exactly this sequence.
     */
    public ContentLambda3(int changedFlags, int changedFlags2, ButtonColors colors,
            PaddingValues contentPadding, CardButtonStyles.ToggleTextStyle textStyle,
            e_2 modifier, Function0 onSelect,
            Function3 content, ShapeSpec shape,
            MutableInteractionSource interactionSource, boolean enabled) {
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Bit 1 is ORed into changedFlags before ActionRegistry.updateChangedFlags, so 4 becomes 5
        // and 5 stays 5. changedFlags2 passes unchanged, and the composer goes between textStyle
        // and modifier.
        CardButtonKt.CardButton(ActionRegistry.updateChangedFlags(this.changedFlags | 1),
                this.changedFlags2,
                this.colors, this.contentPadding,
                this.textStyle, (Composer) composer,
                this.modifier,
                this.onSelect,
                this.content,
                this.shape,
                this.interactionSource,
                this.enabled);
        return Unit.INSTANCE;
    }
}
