/*
 * Wraps one value typed as Object: either a fresh empty ArrayList or a given Binding.
 */
package app.booking.factor;

import app.di.bindings.Binding;

import java.util.ArrayList;

public final class ListHolder {
    public final Object content;

    public ListHolder() {
        content = new ArrayList<>();
    }

    public ListHolder(Binding binding) {
        this.content = binding;
    }
}
