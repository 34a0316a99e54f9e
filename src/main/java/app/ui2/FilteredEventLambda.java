/*
 * Forwards a FloatRange to the delegate only when it differs, by equals, from the captured
 * filterValue, so an event equal to that value is dropped.
 */
package app.ui2;

import ranges.FloatRange;
import ranges.FloatRangeValue;
import functions.Function1;
import intrinsics.Intrinsics;
import lang.Unit;

public final class FilteredEventLambda implements Function1 {
    public final FloatRangeValue filterValue;
    public final Function1 delegate;

    public FilteredEventLambda(FloatRangeValue filterValue, Function1 delegate) {
        this.filterValue = filterValue;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object input) {
        FloatRange range = (FloatRange) input;
        // Null input fails here before the comparison, so the delegate never receives null.
        Intrinsics.checkNotNullParameter(range, "it");
        if (!range.equals(this.filterValue)) {
            this.delegate.invoke(range);
        }

        return Unit.INSTANCE;
    }
}
