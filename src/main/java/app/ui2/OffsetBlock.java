/*
 * Produces a g1.h_2 from the swipe state's current offset, or from initialOffset while the state
 * has no anchors.
 */
package app.ui2;

public final class OffsetBlock implements hg.l_2 {
    public final SwipeableState state;
    public final float initialOffset;

    public OffsetBlock(SwipeableState state, float initialOffset) {
        this.state = state;
        this.initialOffset = initialOffset;
    }

    @Override
    public final Object invoke(Object obj) {
        ig.k_2.f((g1.b_2) obj, "$this$offset");
        BaseSwipeableState baseSwipeableState = this.state;
        float floatValue = baseSwipeableState.getAnchors().isEmpty() ? this.initialOffset : ((Number) baseSwipeableState.offsetState.getValue()).floatValue();
        // The float goes through kg.a_2.b and becomes the second argument to Vf.I_2.a, with 0 as
        // the first.
        long offset = Vf.I_2.a(0, kg.a_2.b(floatValue));
        return new g1.h_2(offset);
    }
}
