/*
 * A two-argument function that forces the lowest bit of its stored changed value on and passes it
 * through ActionRegistry.updateFlags. It hands the result, with the Composer, to
 * EventDispatcher.render, then returns Unit. For example, a stored 4 becomes 5, and a stored 5
 * stays 5.
 */
package app.reply;

import app.functions.Function2;
import app.registry.ActionRegistry;
import app.runtime.Unit;
import app.ui.Composer;

public final class DialHostAction implements Function2 {

    public final int changed;

    public DialHostAction(int i) {
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.changed;
        // Re-renders the content with the caller's changed flags.
        EventDispatcher.render(ActionRegistry.updateFlags(i | 1), composer);
        return Unit.INSTANCE;
    }
}
