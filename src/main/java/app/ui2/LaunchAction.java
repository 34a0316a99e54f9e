/*
 * Hide action for a swipeable sheet: each call wraps the stored state in a new
 * BottomSheetHideEffect, launches it in the stored scope, and returns Unit.
 */
package app.ui2;

import app.util.CoroutineScope;
import functions.Function0;
import core.Unit;
import coroutines.CoroutineLauncher;

public final class LaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final SwipeableState viewModel;

    public LaunchAction(CoroutineScope scope, SwipeableState viewModel) {
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Unlike the dismiss action, no filter check gates this launch.
        BottomSheetHideEffect effect = new BottomSheetHideEffect(this.viewModel, null);
        CoroutineLauncher.launch(this.scope, null, null, effect, 3);
        return Unit.INSTANCE;
    }
}
