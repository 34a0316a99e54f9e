/*
 * Sets the captured MutableState to false on every call, whatever value it held before, and
 * returns Unit.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ResetStateAction implements Function0 {
    public final MutableState state;

    public ResetStateAction(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
