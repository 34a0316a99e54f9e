/*
 * Calls PagerDotsKt.PagerDots with a captured PagerState, modifier, two long values, two floats
 * and an int, plus the composer given to invoke. The arguments go in the constructor's order,
 * followed by the composer and the adjusted flags. The second invoke argument is never read, so it
 * may be any object. Since the fields are final, every call passes the same state object and
 * values.
 */
package app.ui2;

import pager.PagerState;
import androidx.compose.ui.Modifier;
import runtime.Composer;
import functions.Function2;
import composition.ActionRegistry;
import lang.Unit;

public final class ScaledContentLambda implements Function2 {
    public final PagerState content;
    public final Modifier modifier;
    public final long startValue;
    public final long endValue;
    public final float startScale;
    public final float endScale;
    public final int alignment;
    public final int flags;

    public ScaledContentLambda(PagerState content, Modifier modifier, long startValue, long endValue, float startScale, float endScale, int alignment, int flags) {
        this.content = content;
        this.modifier = modifier;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startScale = startScale;
        this.endScale = endScale;
        this.alignment = alignment;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        composer = (Composer) composerArg;
        int forceBit = 1;
        // Bit 0 is forced on, so flags 0 become 1 before the registry call.
        int updatedFlags = ActionRegistry.updateChangedFlags(this.flags | forceBit);
        float endScale = this.endScale;
        int alignment = this.alignment;
        long startValue = this.startValue;
        long endValue = this.endValue;
        Modifier modifier = this.modifier;
        PagerDotsKt.PagerDots(this.content, modifier, startValue, endValue, this.startScale, endScale, alignment, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
