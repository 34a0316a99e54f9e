/*
 * Adapts a Kotlin two-argument function to Android's Layout.TextInclusionStrategy, passing each
 * segment's bounds and the layout's bounds through and returning its result.
 */
package app.text;

import android.graphics.RectF;
import android.text.Layout;

public final class TextInclusionAdapter implements Layout.TextInclusionStrategy {

    public final kotlin.jvm.functions.Function2<RectF, RectF, Boolean> strategy;

    public TextInclusionAdapter(kotlin.jvm.functions.Function2<RectF, RectF, Boolean> strategy) {
        this.strategy = strategy;
    }

    @Override
    public boolean isSegmentInside(RectF segmentBounds, RectF layoutBounds) {
        // The Boolean is unboxed here, so the function must not return null.
        return strategy.invoke(segmentBounds, layoutBounds);
    }
}
