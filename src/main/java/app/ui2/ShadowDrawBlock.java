/*
 * Draws two lines in the stored color with width 3.0 via P.u_2.h. Each line runs from 0 to the
 * q0.f_2.d value of the draw size.
 */
package app.ui2;

public final class ShadowDrawBlock implements hg.l_2 {
    public final long color;

    public ShadowDrawBlock(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        t0.d_2 drawScope = (t0.d_2) obj;
        ig.k_2.f(drawScope, "$this$drawBehind");
        float width = q0.f_2.d(drawScope.b());
        // If q0.f_2.b gives 100, the two lines sit at 98 and at 2, each 2 units in from an edge.
        float bottom = q0.f_2.b(drawScope.b()) - 2.0f;
        long bottomStart = G2.e_2.d(0.0f, bottom);
        long bottomEnd = G2.e_2.d(width, bottom);
        P.u_2.h(drawScope, this.color, bottomStart, bottomEnd, 3.0f, 0, 0.0f, 496);
        long topStart = G2.e_2.d(0.0f, 2.0f);
        long topEnd = G2.e_2.d(width, 2.0f);
        P.u_2.h(drawScope, this.color, topStart, topEnd, 3.0f, 0, 0.0f, 496);
        return Uf.D_2.a;
    }
}
