/*
 * Disposes the held AsyncHandle each time this q_2 callback's b method runs, whatever its three
 * arguments are, and returns Unit.a.
 */
package app.async;

import Uf.Unit;
import hg.q_2;

public final class DisposeAction implements q_2 {
    /**
     * Fixed at construction, so every call disposes this same handle.
     */
    public final AsyncHandle handle;

    public DisposeAction(AsyncHandle asyncHandle) {
        this.handle = asyncHandle;
    }

    @Override // hg.q_2
    public final Object b(Object obj, Object obj2, Object obj3) {
        Throwable th = (Throwable) obj;
        Unit unit = (Unit) obj2;
        Yf.f_2 scope = (Yf.f_2) obj3;
        this.handle.dispose();
        return Unit.a;
    }
}
