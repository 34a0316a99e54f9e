package app.roomlist;

import Uf.D_2;

import Y.E0_2;

import ig.k_2;

public final class StateResetAction implements hg.a_2 {
    public final TransitionHolder $holder;
    public final SnackbarData $selected;

    public StateResetAction(SnackbarData snackbarData, TransitionHolder transitionHolder) {
        this.$selected = snackbarData;
        this.$holder = transitionHolder;
    }

    @Override // hg.a_2
    public final Object invoke() {
        // Acts only when the selected snackbar differs from holder.lock. It filters items by key
        // and invalidates the pending scope, if one is set.
        if (!k_2.a(this.$selected, this.$holder.lock)) {
            Vf.r_2.C(new SelectionMatcher(this.$selected), this.$holder.items);
            E0_2 recomposeScope = this.$holder.pendingTransition;
            if (recomposeScope != null) {
                recomposeScope.invalidate();
            }
        }
        return D_2.a;
    }
}
