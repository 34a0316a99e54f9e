package app.function;

import kotlin.jvm.functions.Function1;

/**
 * Identity Function1 that returns its argument as-is.
 */
public final class IdentityFunction implements Function1 {

    @Override
    public final Object invoke(final Object args) {
        // Returns the same reference, null included; callers share any mutable argument.
        return args;
    }
}
