package app.function;

import functional.UnaryFunction;

/**
 * UnaryFunction that returns a constant Long value regardless of input.
 */
public final class ConstantLongFunction implements UnaryFunction {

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
