/*
 * Turns a one-argument callback and a stored String into a no-argument action that passes the text
 * on and returns Unit.
 */
package app.listing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class InvokeWithText implements Function0 {
    public final Function1 callback;
    public final String text;

    public InvokeWithText(Function1 callback, String text) {
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        String value = this.text;
        // A null text makes Intrinsics.checkNotNull throw NullPointerException here, so the
        // callback is never reached with null.
        Intrinsics.checkNotNull(value);
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }
}
