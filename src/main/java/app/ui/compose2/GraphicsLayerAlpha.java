/*
 * Graphics-layer block that feeds BookingScreenContent's offsetX and offsetY into the layer's k
 * and h setters. Enabled and vertical: k gets 0 and h gets offsetY. Enabled and horizontal: k gets
 * offsetX and h gets 0. Disabled: both values pass.
 */
package app.ui.compose2;

import Uf.D_2;

import r0.a0_2;

public final class GraphicsLayerAlpha implements hg.l_2 {

    public final boolean enabled;
    public final BookingScreenContent state;

    public GraphicsLayerAlpha(boolean enabled, BookingScreenContent state) {
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke(Object target) {
        a0_2 layerTarget = (a0_2) target;

        ig.k_2.f(layerTarget, "$this$graphicsLayer");

        boolean isEnabled = this.enabled;
        BookingScreenContent state = this.state;

        float startAlpha = 0.0F;

        boolean y = isEnabled && state.isVertical();

        if (y) {
            startAlpha = 0.0F;
        } else {
            startAlpha = state.offsetX();
        }

        layerTarget.k(startAlpha);

        startAlpha = 0.0F;
        // This is the opposite-axis test, so with enabled and horizontal the value stays 0.
        if ((!isEnabled || state.isVertical())) {
            startAlpha = state.offsetY();
        }

        layerTarget.h(startAlpha);

        return D_2.a;
    }
}
