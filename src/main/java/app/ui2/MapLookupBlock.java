package app.ui2;

import java.util.Map;

public final class MapLookupBlock implements hg.p_2 {
    public final Object anchors;
    public final hg.p_2 thresholds;
    public final g1.b_2 density;

    public MapLookupBlock(Map anchors, hg.p_2 thresholds, g1.b_2 density) {
        this.anchors = anchors;
        this.thresholds = thresholds;
        this.density = density;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // Null positions fail when unboxed.
        Float from = (Float) obj;
        float fromValue = from;
        Float to = (Float) obj2;
        float toValue = to;
        Object anchors = this.anchors;
        Object fromState = Vf.E_2.i(from, (Map) anchors);
        Object toState = Vf.E_2.i(to, (Map) anchors);
        // Both positions are first mapped through anchors. thresholds then picks a SizeCalculator
        // for that pair of mapped values, and the calculator receives the raw float positions.
        SizeCalculator sizeCalculator = (SizeCalculator) this.thresholds.i(fromState, toState);
        return sizeCalculator.calculate(this.density, fromValue, toValue);
    }
}
