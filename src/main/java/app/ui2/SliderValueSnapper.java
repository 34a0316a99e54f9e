/*
 * Handles a requested slider value. It passes the value with state.a and state.b through g_2.o,
 * then snaps it to the nearest step candidate when steps is positive. Only if the result differs
 * from previous does it call onValueChange and then onValueChangeFinished. It returns whether a
 * change was reported.
 */
package app.ui2;

import Uf.Unit;

import hg.Function0;
import hg.Function1;

import og.a_2;
import og.g_2;

public final class SliderValueSnapper implements Function1 {

    public final a_2 state;
    public final int steps;
    public final float previous;
    public final Function1 onValueChange;
    public final Function0 onValueChangeFinished;

    public SliderValueSnapper(a_2 state, int steps, float previous, Function1 onValueChange, Function0 onValueChangeFinished) {
        this.state = state;
        this.steps = steps;
        this.previous = previous;
        this.onValueChange = onValueChange;
        this.onValueChangeFinished = onValueChangeFinished;
    }

    @Override // hg.Function1
    public final Object invoke(Object obj) {
        float target = ((Float) obj).floatValue();
        a_2 state = this.state;
        float rangeStart = state.a;
        float rangeEnd = state.b;
        float coerced = g_2.o(target, Float.valueOf(rangeStart).floatValue(), Float.valueOf(rangeEnd).floatValue());
        int steps = this.steps;
        if (steps > 0) {
            // steps interior stops make steps + 1 intervals; steps equal to Integer.MAX_VALUE
            // overflows to a negative count, which skips snapping.
            int intervals = steps + 1;
            if (intervals >= 0) {
                // Snap to the closest step value
                float distance = Float.MAX_VALUE;
                float snapped = coerced;
                // Example: steps 3 gives intervals 4, so the loop tries fractions 0, 0.25, 0.5,
                // 0.75 and 1, five candidates in all.
                for (int index = 0; index <= intervals; index++) {
                    float stepValue = RangeSliderKt.lerpValue(Float.valueOf(rangeStart).floatValue(), Float.valueOf(rangeEnd).floatValue(), (float) index / intervals);
                    float difference = stepValue - coerced;
                    // Using <= lets a later candidate win a tie, so a value exactly midway between
                    // two steps snaps to the higher-index one.
                    if (Math.abs(difference) <= distance) {
                        distance = Math.abs(difference);
                        snapped = stepValue;
                    }
                }
                coerced = snapped;
            }
        }
        float previous = this.previous;
        boolean changed = true;
        // An unchanged value fires neither callback, and onValueChangeFinished is skipped when
        // null.
        if (coerced == previous) {
            changed = false;
        } else {
            this.onValueChange.invoke(Float.valueOf(coerced));
            Function0 onValueChangeFinished = this.onValueChangeFinished;
            if (onValueChangeFinished != null) {
                onValueChangeFinished.invoke();
            }
        }
        return Boolean.valueOf(changed);
    }
}
