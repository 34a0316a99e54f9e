/*
 * Canvas draw callback that draws painter with the context shifted by dx and dy, then draws
 * rotatedPainter inside two nested saves: the outer passes the animated angle and T0() to
 * drawContext.a.e, and the inner passes -90 and a pivot from rotatedPainter's size. Every change
 * is undone in a finally block.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import t0.a_2$b;

public final class RotatedPainterDrawer implements Function1 {

    public final x0.n_2 painter;

    // Animated rotation angle in degrees
    public final x.N_2.a_2 rotation;

    // Painter drawn rotated around the canvas center
    public final x0.n_2 rotatedPainter;

    public RotatedPainterDrawer(x0.n_2 painter, x.N_2.a_2 rotation, x0.n_2 rotatedPainter) {
        this.painter = painter;
        this.rotation = rotation;
        this.rotatedPainter = rotatedPainter;
    }

    @Override
    public final Object invoke(Object arg) {
        x0.n_2 rotatedPainter = this.rotatedPainter;
        t0.d_2 BoxWithConstraints = (t0.d_2) arg;
        Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$Canvas");
        float centerX = q0.c_2.e(BoxWithConstraints.T0());
        x0.n_2 painter = this.painter;
        // Offset that centers the painter on the canvas
        float dx = centerX - q0.c_2.e(X1.a_2.d(painter.f()));
        float dy = q0.c_2.f(BoxWithConstraints.T0()) - q0.c_2.f(X1.a_2.d(painter.f()));
        BoxWithConstraints.I0().a.g(dx, dy);
        try {
            painter.e(BoxWithConstraints, painter.f(), 1.0F, null);
        } finally {
            // The negated offsets run in finally, so the shift is removed even if painter.e
            // throws.
            BoxWithConstraints.I0().a.g(-dx, -dy);
        }
        float angle = ((Number) this.rotation.d.getValue()).floatValue();
        long jCenter = BoxWithConstraints.T0();
        a_2$b drawContext = BoxWithConstraints.I0();
        long size = drawContext.e();
        drawContext.a().save();
        try {
            drawContext.a.e(angle, jCenter);
            // The pivot takes half of q0.f_2.d and all of q0.f_2.b of rotatedPainter's size; e.g.
            // 24 by 60 gives (12, 60).
            long pivot = G2.e_2.d(q0.f_2.d(rotatedPainter.f()) / 2, q0.f_2.b(rotatedPainter.f()));
            a_2$b innerContext = BoxWithConstraints.I0();
            long size2 = innerContext.e();
            innerContext.a().save();
            try {
                innerContext.a.e(-90.0F, pivot);
                rotatedPainter.e(BoxWithConstraints, rotatedPainter.f(), 1.0F, null);
            } finally {
                innerContext.a().m();
                innerContext.j(size2);
            }
        } finally {
            R7.c_2.c(drawContext, size);
        }
        return Unit.INSTANCE;
    }
}
