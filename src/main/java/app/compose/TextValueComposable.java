/*
 * Restartable wrapper that runs rateHeader again with its captured modifier, text, value and label
 * on the Composer passed to i.
 */
package app.compose;

import stdlib.Unit;

import runtime.Composer;

import recompose.ActionRegistry;

import functions.Function2;

public final class TextValueComposable implements Function2 {

    public final androidx.compose.ui.e_2 modifier;
    public final String text;
    public final double value;
    public final String label;
    public final int changed;

    public TextValueComposable(androidx.compose.ui.e_2 modifier, String text,
                               double value, String label, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.value = value;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object i(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).getClass();
        // The changed mask always gets its lowest bit set before updateChangedFlags. The Integer
        // argument b is only null-checked and is otherwise ignored.
        int flags = ActionRegistry.updateChangedFlags(changed | 1);
        RateHeaderKt.rateHeader(modifier, text, value, label, composer, flags);
        return Unit.a;
    }
}
