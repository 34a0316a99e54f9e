/*
 * Casts its argument to String and rejects a null through Intrinsics.checkNotNullParameter under
 * the name "it", then ignores the value and returns Unit.
 */
package app.listing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class IgnoreStringCallback implements Function1 {
    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((String) value, "it");
        return Unit.INSTANCE;
    }
}
