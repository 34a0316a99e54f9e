/*
 * Negates the argument's int value; Integer.MIN_VALUE overflows and comes back unchanged.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;

public final class NegateIntMapper implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        return Integer.valueOf(-((Number) arg).intValue());
    }
}
