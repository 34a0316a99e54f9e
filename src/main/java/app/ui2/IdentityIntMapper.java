/*
 * Returns its argument unchanged; a non-Number argument throws ClassCastException first.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;

public final class IdentityIntMapper implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        ((Number) arg).intValue();
        return arg;
    }
}
