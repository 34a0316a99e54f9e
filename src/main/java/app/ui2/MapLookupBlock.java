/*
 * Looks up the states that two float anchor positions map to in anchors and asks thresholds for a
 * SizeCalculator for that pair. It returns what that calculator gives for density and both
 * positions.
 */
package app.ui2;

import androidx.compose.ui.unit.Density;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

public final class MapLookupBlock implements Function2<Float, Float, Float> {
    public final Object anchors;
    public final Function2 thresholds;
    public final Density density;

    public MapLookupBlock(Map anchors, Function2 thresholds, Density density) {
        this.anchors = anchors;
        this.thresholds = thresholds;
        this.density = density;
    }

    @Override
    public final Float invoke(Float obj, Float obj2) {
        Float from = obj;
        // Unboxing a null from or to throws NullPointerException.
        float fromValue = from;
        Float to = obj2;
        float toValue = to;
        Object anchors = this.anchors;
        // MapsKt.getValue throws NoSuchElementException when a position is not a key of anchors,
        // so both arguments must be exact anchor keys.
        Object fromState = MapsKt.getValue((Map) anchors, from);
        Object toState = MapsKt.getValue((Map) anchors, to);
        SizeCalculator sizeCalculator = (SizeCalculator) this.thresholds.invoke(fromState, toState);
        return sizeCalculator.calculate(this.density, fromValue, toValue);
    }
}
