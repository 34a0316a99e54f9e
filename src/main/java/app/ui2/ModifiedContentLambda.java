/*
 * Replays FishIcons.AnimatedFish with the captured modifier and the composer passed to invoke,
 * returning Unit. The stored flag word gains bit 1 and goes through
 * ActionRegistry.updateChangedFlags, so 0 becomes 1 before that call.
 */
package app.ui2;

import core.Unit;
import recompose.ActionRegistry;
import runtime.Composer;
import androidx.compose.ui.e_2;
import functions.Function2;

public final class ModifiedContentLambda implements Function2 {
    public final e_2 modifier;
    public final int changedFlags;

    public ModifiedContentLambda(e_2 modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        FishIcons.AnimatedFish(
                this.modifier,
                (Composer) composer,
                ActionRegistry.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
