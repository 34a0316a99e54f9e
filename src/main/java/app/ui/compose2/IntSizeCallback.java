/*
 * After calling a() on the D_2 argument, splits the packed offset into two parts and passes them
 * as ints to target.dragBy.
 */
package app.ui.compose2;

import D0.D_2;

public final class IntSizeCallback implements hg.p_2 {
    public final BookingStatus target;

    public IntSizeCallback(BookingStatus target) {
        this.target = target;
    }

    @Override
    public final Object i(Object obj1, Object obj2) {
        D_2 state = (D_2) obj1;
        q0.c_2 offset = (q0.c_2) obj2;

        state.a();

        long packedOffset = offset.a;

        // The int cast truncates toward zero, so 12.7 becomes 12 and -3.9 becomes -3.
        int x = (int) q0.c_2.e(packedOffset);
        int y = (int) q0.c_2.f(packedOffset);

        target.dragBy(x, y);

        return Uf.D_2.a;
    }
}
