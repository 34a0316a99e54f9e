/*
 * Restartable wrapper that runs ratesList again with the captured elevation and content on the
 * given Composer. It passes the stored flags with their lowest bit set through updateChangedFlags,
 * and unboxes the Integer argument without using it.
 */
package app.compose;

import app.common.result.Result2;

import stdlib.Unit;

import runtime.Composer;

import recompose.ActionRegistry;

import functions.Function2;

public final class ReplayingComposable implements Function2 {

    public final float elevation;
    public final Result2 content;
    public final int flags;

    public ReplayingComposable(float elevation, Result2 content, int flags) {
        this.elevation = elevation;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object i(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        int flags = ActionRegistry.updateChangedFlags(this.flags | 1);
        RatesSectionKt.ratesList(elevation, content, composer, flags);
        return Unit.a;
    }
}
