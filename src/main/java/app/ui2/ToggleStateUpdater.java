/*
 * Copies the Boolean returned by a() on each received C_2 value into the shared MutableState,
 * writing it on every call.
 */
package app.ui2;

import Uf.Unit;

import Y.MutableState;

import hg.Function1;

import ig.Intrinsics;

import p0.C_2;

public final class ToggleStateUpdater implements Function1 {

    public final MutableState state;

    public ToggleStateUpdater(MutableState state) {
        this.state = state;
    }

    @Override // hg.Function1
    public final Object invoke(Object obj) {
        C_2 focusState = (C_2) obj;
        Intrinsics.f(focusState, "it");
        Boolean value = focusState.a();
        this.state.setValue(value);
        return Unit.a;
    }
}
