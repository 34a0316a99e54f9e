package app.function;

import functional.UnaryFunction;

/**
 * Identity UnaryFunction that returns its argument as-is.
 */
public final class IdentityFunction implements UnaryFunction {

    @Override
    public final Object invoke(final Object args) {
        // Returns the same reference, null included; callers share any mutable argument.
        return args;
    }
}
