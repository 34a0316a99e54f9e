/*
 * Dagger factory whose get builds a new PersonPickerViewModel.Factory on every call.
 */
package app.state;

import dagger.internal.Factory;

public final class DefaultStateProvider implements Factory {
    @Override
    public final Object get() {
        return new PersonPickerViewModel.Factory();
    }
}
