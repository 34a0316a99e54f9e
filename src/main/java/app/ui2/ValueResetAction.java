/*
 * Reports the captured ItemDataModel through onValueChange and then sets the dragging state to
 * false; because the callback runs first, it still sees dragging at its old value.
 */
package app.ui2;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The same captured value is reported on every invocation.
 */
public final class ValueResetAction implements Function0 {
    public final Function1 onValueChange;
    public final ItemDataModel value;
    public final MutableState dragging;

    public ValueResetAction(Function1 onValueChange, ItemDataModel value, MutableState dragging) {
        this.onValueChange = onValueChange;
        this.value = value;
        this.dragging = dragging;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onValueChange.invoke(this.value);
        this.dragging.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
