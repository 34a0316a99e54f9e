/*
 * Flips the Boolean in the captured MutableState on each call, whatever Boolean it receives: false
 * becomes true and true becomes false.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ToggleStateAction implements Function1 {
    public final MutableState state;

    public ToggleStateAction(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean)value).booleanValue();
        // The state must already hold a non-null Boolean, or the cast or unboxing throws.
        this.state.setValue(Boolean.valueOf(!(Boolean)this.state.getValue()));
        return Unit.INSTANCE;
    }
}
