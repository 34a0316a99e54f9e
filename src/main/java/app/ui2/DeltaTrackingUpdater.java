/*
 * Converts successive readings of an x.d_2 value into deltas for A.w_2.a, using a shared FloatRef
 * to remember the previous reading between calls.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class DeltaTrackingUpdater implements Function1 {

    public final A.w_2 draggableState;
    public final Ref.FloatRef lastValue;

    public DeltaTrackingUpdater(A.w_2 draggableState, Ref.FloatRef lastValue) {
        this.draggableState = draggableState;
        this.lastValue = lastValue;
    }

    @Override
    public final Object invoke(Object arg) {
        x.d_2 VariableAnimation = (x.d_2) arg;
        float value = ((Number) VariableAnimation.d()).floatValue();
        Ref.FloatRef floatRef = this.lastValue;
        this.draggableState.a(value - floatRef.element);
        // Storing the reading after forwarding makes the next call send only the change since this
        // one; e.g. starting at 0, readings 10 then 25 send 10 then 15.
        floatRef.element = ((Number) VariableAnimation.d()).floatValue();
        return Unit.INSTANCE;
    }
}
