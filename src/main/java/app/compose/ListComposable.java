/*
 * Restartable body that calls rateDetails again with the captured modifier, title, weight,
 * subtitle and items on the Composer it receives. The second argument is only cast and
 * null-checked.
 */
package app.compose;

import stdlib.Unit;

import runtime.Composer;

import recompose.ActionRegistry;

import functions.Function2;

import java.util.List;

public final class ListComposable implements Function2 {

    public final androidx.compose.ui.e_2 modifier;
    public final String title;
    public final Float weight;
    public final String subtitle;
    public final Object items;
    public final int flags;

    /**
     * items is stored as Object, but this constructor accepts only a List, so the cast back to
     * List in i cannot fail.
     */
    public ListComposable(androidx.compose.ui.e_2 modifier, String title,
                          Float weight, String subtitle, List items, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.weight = weight;
        this.subtitle = subtitle;
        this.items = items;
        this.flags = flags;
    }

    @Override
    public final Object i(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).getClass();
        // OR-ing 1 sets the lowest bit of the stored flags before updateChangedFlags transforms
        // them for rateDetails.
        int flags = ActionRegistry.updateChangedFlags(this.flags | 1);
        RateDetailsKt.rateDetails(modifier, title, weight, subtitle,
                (List) items, composer, flags);
        return Unit.a;
    }
}
