/*
 * Removes the captured snackbar's items from the holder and invalidates the holder's pending
 * recompose scope, but only when that snackbar is not the holder's lock.
 */
package app.roomlist;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScope;

import kotlin.jvm.internal.Intrinsics;

public final class StateResetAction implements kotlin.jvm.functions.Function0 {
    public final TransitionHolder $holder;
    public final SnackbarData $selected;

    public StateResetAction(SnackbarData snackbarData, TransitionHolder transitionHolder) {
        this.$selected = snackbarData;
        this.$holder = transitionHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // If the snackbar equals the lock, nothing changes. Otherwise every item whose key equals
        // it is removed, and the pending scope, if there is one, is invalidated so the composition
        // runs again without it.
        if (!Intrinsics.areEqual(this.$selected, this.$holder.getLock())) {
            kotlin.collections.CollectionsKt.removeAll(this.$holder.getItems(), new SelectionMatcher(this.$selected));
            RecomposeScope recomposeScope = this.$holder.getPendingTransition();
            if (recomposeScope != null) {
                recomposeScope.invalidate();
            }
        }
        return Unit.INSTANCE;
    }
}
