/*
 * For each drag event it calls a() on the received pointer-input change and then overwrites
 * target.a with the float delta, so readers of that shared holder see only the latest delta, not a
 * running sum.
 */
package app.ui2;

import D0.D_2;

import Uf.Unit;

import hg.Function2;

import ig.Intrinsics;
import ig.v_2;

public final class DragDeltaUpdater implements Function2 {

    public final v_2 target;

    public DragDeltaUpdater(v_2 target) {
        this.target = target;
    }

    @Override // hg.Function2
    public final Object invoke(Object obj, Object delta) {
        D_2 change = (D_2) obj;
        float deltaValue = ((Float) delta).floatValue();
        Intrinsics.f(change, "pointerInput");
        change.a();
        this.target.a = deltaValue;
        return Unit.a;
    }
}
