/*
 * Canvas draw callback that makes a P.u_2.o call with the start color and a Tg.a_2.d pair, then a
 * P.u_2.d call with the end color, the radius converted through C0 and a G2.e_2.d offset.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DualColorCanvasDrawer implements Function1 {

    // The radius of the circle
    public final float radius;

    // Position of the circle's center along the track
    public final Y.p1_2 progress;

    // Color of the rounded background
    public final Y.o0_2 startColor;

    // Color of the circle
    public final Y.o0_2 endColor;

    public DualColorCanvasDrawer(float radius, Y.p1_2 progress, Y.o0_2 startColor, Y.o0_2 endColor) {
        this.radius = radius;
        this.progress = progress;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final Object invoke(Object arg) {
        t0.d_2 Canvas = (t0.d_2) arg;
        Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
        // Colors and progress are read through getValue on each draw, so every frame uses their
        // current state values.
        long packedValue = ((r0.H_2) this.startColor.getValue()).a;
        float length = q0.f_2.b(Canvas.b());
        float two = 2;
        // Both entries of the pair are half of one q0.f_2.b measurement; e.g. 40 gives 20 and 20.
        P.u_2.o(Canvas, packedValue, 0L, 0L, Tg.a_2.d(length / two, q0.f_2.b(Canvas.b()) / two), null, 0.0F, 246);
        P.u_2.d(Canvas, ((r0.H_2) this.endColor.getValue()).a, Canvas.C0(this.radius),
                G2.e_2.d(((Number) this.progress.getValue()).floatValue(), q0.f_2.b(Canvas.b()) / two), 0.0F, null, 120);
        return Unit.INSTANCE;
    }
}
