/*
 * Takes a packed value from D0.q_2.f(stateItem, false) and does IntSizeCallback's work inline. It
 * splits the value into two parts, truncates them to ints and passes them to the wrapped
 * callback's target.dragBy, calling a() on stateItem both before and after the drag.
 */
package app.ui.compose2;

import D0.D_2;

public final class SizeChangedCallback implements hg.l_2 {
    public final IntSizeCallback callback;

    public SizeChangedCallback(IntSizeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj1) {
        D_2 stateItem = (D_2) obj1;
        long unpackedSize = D0.q_2.f(stateItem, false);

        IntSizeCallback iSizeCb = this.callback;

        stateItem.a();
        BookingStatus target = iSizeCb.target;

        int x = (int) q0.c_2.e(unpackedSize);
        int y = (int) q0.c_2.f(unpackedSize);
        target.dragBy(x, y);

        Uf.D_2 unit = Uf.D_2.a;
        stateItem.a();

        return unit;
    }
}
