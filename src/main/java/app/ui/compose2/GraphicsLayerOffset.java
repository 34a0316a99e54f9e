/*
 * Uses the same axis rule as GraphicsLayerAlpha, but both values come from animatedOffset.value(),
 * split by q0.c_2.e and q0.c_2.f. Enabled and vertical: k gets 0 and h gets the f part. Enabled
 * and horizontal: k gets the e part and h gets 0. Disabled: both parts pass.
 */
package app.ui.compose2;

import Uf.D_2;

import r0.a0_2;

public final class GraphicsLayerOffset implements hg.l_2 {

    public final boolean enabled;
    public final BookingScreenContent state;

    public GraphicsLayerOffset(boolean enabled, BookingScreenContent state) {
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke(Object target) {
        a0_2 layerTarget = (a0_2) target;

        ig.k_2.f(layerTarget, "$this$graphicsLayer");

        BookingScreenContent wrapper = this.state;
        boolean enabled = this.enabled;

        AnimatedOffset accessor = wrapper.animatedOffset;

        float valueX = 0.0F;
        float offsetX;

        boolean enabledAndVertical = enabled && wrapper.isVertical();

        if (enabledAndVertical) {
            offsetX = 0.0F;
        } else {
            offsetX = q0.c_2.e(accessor.value());
        }

        layerTarget.k(offsetX);

        boolean isDisabledOrVertical = (!enabled) || wrapper.isVertical();

        if (isDisabledOrVertical) {
            // value() is read a second time here rather than once for both axes.
            valueX = q0.c_2.f(accessor.value());
        }

        layerTarget.h(valueX);

        return D_2.a;
    }

}
