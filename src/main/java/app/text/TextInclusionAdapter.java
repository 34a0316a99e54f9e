package app.text;

import android.graphics.RectF;
import android.text.Layout;

public final class TextInclusionAdapter implements Layout.TextInclusionStrategy {

    public final hg.p_2 strategy;

    public TextInclusionAdapter(hg.p_2 strategy) {
        this.strategy = strategy;
    }

    @Override
    public boolean isSegmentInside(RectF segmentBounds, RectF layoutBounds) {
        // The strategy must return a Boolean. A null result throws NullPointerException on
        // unboxing.
        return (Boolean) strategy.i(segmentBounds, layoutBounds);
    }
}
