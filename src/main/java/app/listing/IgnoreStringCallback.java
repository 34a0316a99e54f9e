package app.listing;

import hg.l_2;
import ig.k_2;
import Uf.D_2;

/**
 * Accepts a String and drops it; any non-String value fails the cast.
 */
public final class IgnoreStringCallback implements l_2 {
    @Override
    public final Object invoke(Object value) {
        k_2.f((String) value, "it");
        return D_2.a;
    }
}
