/*
 * Reports a new end value for a range: it builds a FloatRangeValue from the fixed startValue and
 * the incoming float, and passes it to the listener held in valueState.
 */
package app.ui2;

import core.Unit;
import runtime.MutableState;
import functions.Function1;
import ranges.FloatRangeValue;

public final class EndValueChangeHandler implements Function1 {
    public final float startValue;
    public final MutableState valueState;

    public EndValueChangeHandler(float startValue, MutableState valueState) {
        this.valueState = valueState;
        this.startValue = startValue;
    }

    @Override
    public final Object invoke(Object value) {
        // The listener is read from the state on each call rather than captured once.
        float endValue = (Float) value;
        ((Function1) this.valueState.getValue()).invoke(new FloatRangeValue(this.startValue, endValue));
        return Unit.INSTANCE;
    }
}
