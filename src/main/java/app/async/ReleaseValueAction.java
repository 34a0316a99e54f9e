/*
 * When invoked, completes the owner with the value currently held in the shared State, whatever
 * the Throwable argument is.
 */
package app.async;

import Uf.Unit;
import hg.Function1;

public final class ReleaseValueAction implements Function1 {
    public final AsyncOwner owner;
    public final AsyncOwner.State state;

    public ReleaseValueAction(AsyncOwner asyncOwner, AsyncOwner.State state) {
        this.owner = asyncOwner;
        this.state = state;
    }

    @Override // hg.Function1
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // The value is read at call time, so changes made to the State after construction are
        // seen.
        this.owner.complete(this.state.value);
        return Unit.a;
    }
}
