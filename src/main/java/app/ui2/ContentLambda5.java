/*
 * Holds the ten arguments of a GlideImageKt.GlideImage call and replays it with the composer
 * handed to invoke, returning Unit. The image value and both icon slots are kept as plain Object
 * and passed on without any cast in this class.
 */
package app.ui2;

import core.Unit;
import recompose.ActionRegistry;
import textspec.TextStyleSpec;
import runtime.Composer;
import androidx.compose.ui.e_2;
import functions.Function2;
import shapes.Shape;
import ui.alignment.Alignment;

public final class ContentLambda5 implements Function2 {
    public final Object value;
    public final e_2 modifier;
    public final Alignment alignment;
    public final TextStyleSpec textStyle;
    public final String label;
    public final Shape shape;
    public final Object leadingIcon;
    public final Object trailingIcon;
    /**
     * It is combined with bit 1 only at call time and the final field itself never changes, so
     * repeated invokes send the same flags.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public ContentLambda5(Object value, e_2 modifier, Alignment alignment,
            TextStyleSpec textStyle, String label,
            Shape shape, Object leadingIcon,
            Object trailingIcon, int changedFlags, int changedFlags2) {
        this.value = value;
        this.modifier = modifier;
        this.alignment = alignment;
        this.textStyle = textStyle;
        this.label = label;
        this.shape = shape;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Arguments go out in constructor order, with the composer after trailingIcon.
        // changedFlags gets bit 1 set and passes through ActionRegistry.updateChangedFlags, so 8
        // becomes 9 before that call, while changedFlags2 is unchanged.
        GlideImageKt.GlideImage(this.value, this.modifier,
                this.alignment, this.textStyle,
                this.label, this.shape,
                this.leadingIcon,
                this.trailingIcon,
                (Composer) composer,
                ActionRegistry.updateChangedFlags(this.changedFlags | 1),
                this.changedFlags2);
        return Unit.INSTANCE;
    }
}
