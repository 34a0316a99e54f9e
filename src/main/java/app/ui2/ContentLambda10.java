/*
 * Holds the arguments of one TopBarKt.TopAppBarLayout call so the call can be replayed as a
 * two-argument callback. The callback takes a composer and a changed value. invoke casts the first
 * argument to Composer, repeats the call with the captured values and returns Unit.
 */
package app.ui2;

import core.Unit;
import recompose.ActionRegistry;
import runtime.Composer;
import functions.Function2;
import functions.Function3;

public final class ContentLambda10 implements Function2 {
    public final long color;
    public final long backgroundColor;
    public final float alpha;
    public final Function2 content;
    public final Function2 overlay;
    public final Function3 shape;
    public final int changedFlags;

    public ContentLambda10(long color, long backgroundColor, float alpha, Function2 content,
            Function2 overlay, Function3 shape, int changedFlags) {
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.alpha = alpha;
        this.content = content;
        this.overlay = overlay;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Bit 1 is ORed into changedFlags before ActionRegistry.updateChangedFlags receives it, so
        // 6 becomes 7 and an odd value such as 5 stays 5.
        TopBarKt.TopAppBarLayout(this.color, this.backgroundColor, this.alpha, this.content,
                this.overlay, this.shape, (Composer) composer,
                ActionRegistry.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
