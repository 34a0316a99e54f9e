/*
 * Turns a one-argument action into a no-argument call by applying it to the stored string.
 */
package app.listing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StringArgAction implements kotlin.jvm.functions.Function0 {
    public final Function1 action;
    public final String argument;

    public StringArgAction(Function1 action, String argument) {
        this.action = action;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String argument = this.argument;
        // A null argument throws NullPointerException here, before the action runs.
        Intrinsics.checkNotNull(argument);
        this.action.invoke(argument);
        return Unit.INSTANCE;
    }
}
