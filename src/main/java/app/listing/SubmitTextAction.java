/*
 * Binds a label and a text to a two-argument submit callback. Invoke passes the label first and
 * the text second, then returns Unit.
 */
package app.listing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SubmitTextAction implements Function0 {
    public final Function2 onSubmit;
    public final String label;
    public final String text;

    public SubmitTextAction(Function2 onSubmit, String label, String text) {
        this.onSubmit = onSubmit;
        this.label = label;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        String value = this.text;
        // A null text throws NullPointerException here, so onSubmit never sees a null text; a null
        // label is not checked.
        Intrinsics.checkNotNull(value);
        this.onSubmit.invoke(this.label, value);
        return Unit.INSTANCE;
    }
}
