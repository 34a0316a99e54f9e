/*
 * Reports a new start value for a range: it pairs the incoming float with the fixed endValue in a
 * FloatRangeValue, and hands it to whatever listener valueState holds at call time.
 */
package app.ui2;

import core.Unit;
import runtime.MutableState;
import functions.Function1;
import ranges.FloatRangeValue;

public final class StartValueChangeHandler implements Function1 {
    public final float endValue;
    public final MutableState valueState;

    public StartValueChangeHandler(float endValue, MutableState valueState) {
        this.valueState = valueState;
        this.endValue = endValue;
    }

    @Override
    public final Object invoke(Object value) {
        float startValue = (Float) value;
        ((Function1) this.valueState.getValue()).invoke(new FloatRangeValue(startValue, this.endValue));
        return Unit.INSTANCE;
    }
}
