/*
 * Action with no effect; each invocation just returns Unit.INSTANCE.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction22 implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
