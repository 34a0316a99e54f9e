package app.listing;

import hg.a_2;
import Uf.D_2;

/**
 * Does nothing and returns D_2.a, for places that require a handler but want no effect.
 */
public final class NoOpAction implements a_2 {
    @Override
    public final Object invoke() {
        return D_2.a;
    }
}
