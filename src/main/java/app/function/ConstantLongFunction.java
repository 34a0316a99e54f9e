package app.function;

import kotlin.jvm.functions.Function1;

/**
 * Function1 that returns a constant Long value regardless of input.
 */
public final class ConstantLongFunction implements Function1 {

    public final long value;

    public ConstantLongFunction(final long value) {
        this.value = value;
    }

    @Override
    public final Object invoke(final Object args) {
        // Autoboxed to Long on every call; compare results with equals, not ==.
        return this.value;
    }
}
