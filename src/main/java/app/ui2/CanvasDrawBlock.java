/*
 * On each invocation, reads animatedValue and passes it, with the stored color, to P.u_2.m on the
 * t0.d_2 receiver.
 */
package app.ui2;

public final class CanvasDrawBlock implements hg.l_2 {
    public final long color;
    public final Y.p1_2 animatedValue;

    public CanvasDrawBlock(long color, Y.p1_2 animatedValue) {
        this.color = color;
        this.animatedValue = animatedValue;
    }

    @Override
    public final Object invoke(Object obj) {
        t0.d_2 drawScope = (t0.d_2) obj;
        ig.k_2.f(drawScope, "$this$Canvas");
        // The value is read per call rather than at construction, so each draw uses the current
        // value; it must be a Number.
        float floatValue = ((Number) this.animatedValue.getValue()).floatValue();
        P.u_2.m(drawScope, this.color, 0L, 0L, floatValue, null, 118);
        return Uf.D_2.a;
    }
}
