/*
 * Each get call casts the NetworkProvider's result to SuspendableAction and wraps it in a new
 * FirstHolder.
 */
package app.provider2;

import app.async2.SuspendableAction;
import app.holder4.FirstHolder;

public final class StoreProvider implements L6.c_2 {
    public final NetworkProvider storeSource;

    public StoreProvider(NetworkProvider ss) {
        this.storeSource = ss;
    }

    @Override
    public Object get() {
        SuspendableAction api = (SuspendableAction) storeSource.get();
        return new FirstHolder(api);
    }
}
