/*
 * Adds a drag delta to a BaseSwipeableState's raw offset, bounds the sum between minBound and
 * maxBound through og.g_2.o, and stores offset, overflow and raw offset back.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpringOffsetUpdater implements Function1 {

    public final BaseSwipeableState state;

    public SpringOffsetUpdater(BaseSwipeableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        float delta = (Float) arg;
        BaseSwipeableState baseSwipeableState = this.state;
        float newRawOffset = ((Number) baseSwipeableState.rawOffset.getValue()).floatValue() + delta;
        float clamped = og.g_2.o(newRawOffset, baseSwipeableState.minBound, baseSwipeableState.maxBound);
        // overflow is whatever og.g_2.o took off; e.g. raw offset 90, delta 20 and a result of 100
        // give raw 110 and overflow 10.
        float overflow = newRawOffset - clamped;
        // Resistance applied past the bounds; the factors are fixed at zero
        Float offset = clamped + ((ResistanceConfig) baseSwipeableState.resistance.getValue() != null && 0.0f != 0.0f
                ? 0.0f / 0.0f * (float) Math.sin(og.g_2.o(overflow / 0.0f, -1.0f, 1.0f) * 3.1415927f / 2) : 0.0f);
        baseSwipeableState.offset.setValue(offset);
        baseSwipeableState.overflow.setValue(Float.valueOf(overflow));
        // rawOffset keeps the unbounded sum, so the next delta builds on it rather than on the
        // bounded offset.
        baseSwipeableState.rawOffset.setValue(Float.valueOf(newRawOffset));
        return Unit.INSTANCE;
    }
}
