/*
 * Replays a TopBarKt.TitledTopBar call from a captured alpha, two long paddings, modifier,
 * content, placeholder and shape, using the composer passed to invoke, and returns Unit. Its
 * constructor matches ContentLambda9's, which calls TopBarWithActions instead.
 */
package app.ui2;

import core.Unit;
import recompose.ActionRegistry;
import runtime.Composer;
import androidx.compose.ui.e_2;
import functions.Function2;
import functions.Function3;

public final class ContentLambda8 implements Function2 {
    public final Function2 content;
    public final e_2 modifier;
    public final Function2 placeholder;
    public final Function3 shape;
    public final long startPadding;
    public final long endPadding;
    public final float alpha;
    public final int changedFlags;
    public final int changedFlags2;

    public ContentLambda8(float alpha, int changedFlags, int changedFlags2, long startPadding, long endPadding,
            e_2 modifier, Function2 content, Function2 placeholder, Function3 shape) {
        this.content = content;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.shape = shape;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.alpha = alpha;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The call order is alpha, then the first flag word with bit 1 set and passed through
        // ActionRegistry.updateChangedFlags, then the second flag word as stored. Both paddings,
        // the composer, modifier, content, placeholder and shape follow, and a stored 0 becomes 1
        // before the updateChangedFlags call.
        TopBarKt.TitledTopBar(this.alpha, ActionRegistry.updateChangedFlags(this.changedFlags | 1),
                this.changedFlags2, this.startPadding,
                this.endPadding, (Composer) composer, this.modifier, this.content,
                this.placeholder,
                this.shape);
        return Unit.INSTANCE;
    }
}
