/*
 * Copies the shared State's value into the owner through AsyncOwner.updater, then completes the
 * owner with that same value, whatever its three arguments are.
 */
package app.async;

import Uf.Unit;
import hg.q_2;

public final class UpdateValueAndResume implements q_2 {
    public final AsyncOwner owner;
    public final AsyncOwner.State state;

    public UpdateValueAndResume(AsyncOwner asyncOwner, AsyncOwner.State state) {
        this.owner = asyncOwner;
        this.state = state;
    }

    @Override // hg.q_2
    public final Object b(Object obj, Object obj2, Object obj3) {
        Throwable th = (Throwable) obj;
        Unit unit = (Unit) obj2;
        Yf.f_2 scope = (Yf.f_2) obj3;
        // The field is set before complete is called, so the stored value is already in place
        // while complete runs.
        AsyncOwner.updater.set(this.owner, this.state.value);
        this.owner.complete(this.state.value);
        return Unit.a;
    }
}
