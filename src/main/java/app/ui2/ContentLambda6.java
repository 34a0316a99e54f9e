/*
 * Replays a TopBarKt.TopBarWithPadding call from a captured modifier, two long offsets, shape,
 * elevation, a PaddingValues named border and content. The call runs with the composer passed to
 * invoke and returns Unit.
 */
package app.ui2;

import core.Unit;
import layout.PaddingValues;
import recompose.ActionRegistry;
import runtime.Composer;
import androidx.compose.ui.e_2;
import composables.Content;
import functions.Function2;
import shapes.ShapeSpec;

public final class ContentLambda6 implements Function2 {
    public final e_2 modifier;
    /**
     * offsetX and offsetY are both long, so a call site that swaps them compiles without
     * complaint.
     */
    public final long offsetX;
    public final long offsetY;
    public final ShapeSpec shape;
    public final float elevation;
    public final PaddingValues border;
    public final Content content;
    public final int changedFlags;
    public final int changedFlags2;

    public ContentLambda6(e_2 modifier, long offsetX, long offsetY, ShapeSpec shape, float elevation,
            PaddingValues border, Content content, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.shape = shape;
        this.elevation = elevation;
        this.border = border;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The constructor order is kept exactly in the call. changedFlags has bit 1 ORed in and
        // passes through ActionRegistry.updateChangedFlags, so 2 becomes 3, while changedFlags2
        // goes through as stored.
        TopBarKt.TopBarWithPadding(this.modifier, this.offsetX, this.offsetY,
                this.shape, this.elevation,
                this.border, this.content,
                (Composer) composer,
                ActionRegistry.updateChangedFlags(this.changedFlags | 1),
                this.changedFlags2);
        return Unit.INSTANCE;
    }
}
