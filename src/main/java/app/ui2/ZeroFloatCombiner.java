/*
 * Ignores both values and always returns 0f; a non-Number argument throws ClassCastException, and
 * a null one throws NullPointerException.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;

public final class ZeroFloatCombiner implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        ((Number) first).getClass();
        ((Number) second).getClass();
        return Float.valueOf(0.0f);
    }
}
