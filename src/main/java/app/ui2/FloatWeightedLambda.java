/*
 * Calls TopBarKt.BarContent with the weight, two long values, a modifier and three content
 * functions captured at construction, plus the composer passed to invoke. The constructor's
 * parameter order differs from the field order. invoke reorders the values again to match
 * BarContent, which takes weight and flags first, then the two longs, the composer, the modifier
 * and finally the three functions. A change to either signature needs the argument order checked
 * in both places.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import runtime.Composer;
import functions.Function2;
import functions.Function3;
import composition.ActionRegistry;
import lang.Unit;

public final class FloatWeightedLambda implements Function2 {
    public final Modifier modifier;
    public final long startValue;
    public final long endValue;
    public final float weight;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function3 layoutContent;
    public final int flags;

    public FloatWeightedLambda(float weight, int flags, long startValue, long endValue, Modifier modifier, Function2 leadingContent, Function2 trailingContent, Function3 layoutContent) {
        this.modifier = modifier;
        this.startValue = startValue;
        this.endValue = endValue;
        this.weight = weight;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.layoutContent = layoutContent;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int forceBit = 1;
        // The captured flags get bit 0 forced on before the registry call, so for example 4
        // becomes 5.
        int updatedFlags = ActionRegistry.updateChangedFlags(this.flags | forceBit);
        Modifier modifier = this.modifier;
        long startValue = this.startValue;
        long endValue = this.endValue;
        float weight = this.weight;
        Function2 leadingContent = this.leadingContent;
        Function3 layoutContent = this.layoutContent;
        Function2 trailingContent = this.trailingContent;
        TopBarKt.BarContent(weight, updatedFlags, startValue, endValue, composer, modifier, leadingContent, trailingContent, layoutContent);
        return Unit.INSTANCE;
    }
}
