/*
 * Drag handler for a two-thumb range slider: given whether the start thumb moved and the drag
 * delta, it adds the delta to that thumb's offset state. It resets the other thumb's offset from
 * its value at drag start through computeThumbPosition. It then clamps the moved offset against
 * the limits and the other thumb, snaps it to the nearest entry of stops, converts both offsets
 * into the value range, and passes the result to the listener held in onValueChange.
 */
package app.ui2;

import core.Unit;
import runtime.MutableState;
import functions.Function1;
import functions.Function2;
import ranges.FloatBounds;
import ranges.FloatRangeValue;
import ranges.RangeMath;
import internal.FloatRef;

public final class RangeSliderDragHandler implements Function2 {
    public final FloatRangeValue dragStart;
    public final FloatRef startLimit;
    public final FloatRef endLimit;
    public final float[] stops;
    public final FloatBounds range;
    public final MutableState startOffset;
    public final MutableState endOffset;
    public final MutableState onValueChange;

    public RangeSliderDragHandler(MutableState startOffset, MutableState endOffset, FloatRangeValue dragStart, FloatRef startLimit, float[] stops, FloatRef endLimit, MutableState onValueChange, FloatBounds range) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.dragStart = dragStart;
        this.startLimit = startLimit;
        this.stops = stops;
        this.endLimit = endLimit;
        this.onValueChange = onValueChange;
        this.range = range;
    }

    @Override
    public final Object invoke(Object isStartThumb, Object delta) {
        boolean startDragged = (Boolean) isStartThumb;
        float dragDelta = (Float) delta;
        FloatRangeValue snapped;
        if (startDragged) {
            // The stored offset keeps the raw sum of deltas, and only the reported value is
            // clamped and snapped, so the next delta adds to the unsnapped position.
            this.startOffset.setValue(((Number) this.startOffset.getValue()).floatValue() + dragDelta);
            // The end offset is recomputed from the drag-start end value rather than kept, so only
            // the dragged thumb moves.
            this.endOffset.setValue(RangeSliderBoxContent.computeThumbPosition(this.range, this.startLimit, this.endLimit, this.dragStart.endInclusive));
            float end = ((Number) this.endOffset.getValue()).floatValue();
            float start = ((Number) this.startOffset.getValue()).floatValue();
            // The start thumb may not pass the end thumb
            start = RangeMath.clamp(start, this.startLimit.element, end);
            // Clamping happens before snapping. For example, with startLimit 0 and end at 120, a
            // start offset of 150 is clamped to 120 and only then snapped.
            start = RangeSliderKt.snapToNearestStep(start, this.startLimit.element, this.endLimit.element, this.stops);
            snapped = new FloatRangeValue(start, end);
        } else {
            this.endOffset.setValue(((Number) this.endOffset.getValue()).floatValue() + dragDelta);
            this.startOffset.setValue(RangeSliderBoxContent.computeThumbPosition(this.range, this.startLimit, this.endLimit, this.dragStart.start));
            float start = ((Number) this.startOffset.getValue()).floatValue();
            float end = ((Number) this.endOffset.getValue()).floatValue();
            // The end thumb may not pass the start thumb
            end = RangeMath.clamp(end, start, this.endLimit.element);
            end = RangeSliderKt.snapToNearestStep(end, this.startLimit.element, this.endLimit.element, this.stops);
            snapped = new FloatRangeValue(start, end);
        }

        // The limits are read from the FloatRefs at call time, so changes to them apply from the
        // next drag event.
        Function1 listener = (Function1) this.onValueChange.getValue();
        float minLimit = this.startLimit.element;
        float maxLimit = this.endLimit.element;
        float rangeStart = this.range.getStart().floatValue();
        float rangeEnd = this.range.getEnd().floatValue();
        // Both ends go through calcFraction against the offset limits and lerpValue across the
        // range bounds, so the listener receives range values rather than offsets.
        float startValue = RangeSliderKt.lerpValue(rangeStart, rangeEnd, RangeSliderKt.calcFraction(minLimit, maxLimit, snapped.start));
        float endValue = RangeSliderKt.lerpValue(rangeStart, rangeEnd, RangeSliderKt.calcFraction(minLimit, maxLimit, snapped.endInclusive));
        listener.invoke(new FloatRangeValue(startValue, endValue));
        return Unit.INSTANCE;
    }
}
