/*
 * Replays a ButtonKt.ActionButton call with a stored modifier, onClick, title and subtitle
 * whenever invoke is called with a Composer.
 */
package app.compose2;

import androidx.compose.ui.Modifier;

import functions.Function0;
import functions.Function2;

import lang.Unit;

import recompose.ActionRegistry;

import runtime.Composer;

public final class SimpleRecomposer implements Function2 {
    public final int $changed$iv;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final String $subtitle;
    public final String $title;

    /**
     * Constructor parameter order differs from the ActionButton call order below, so callers pass
     * changed first and subtitle last.
     */
    public SimpleRecomposer(int changed, Modifier modifier, Function0 onClick, String title, String subtitle) {
        this.$changed$iv = changed;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$title = title;
        this.$subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Bit 0 of the stored changed value is set before ActionRegistry.updateChangedFlags;
        // invoke's own second argument is not used.
        ButtonKt.ActionButton(ActionRegistry.updateChangedFlags(this.$changed$iv | 1), (Composer) composer, this.$modifier, this.$onClick, this.$title, this.$subtitle);
        return Unit.INSTANCE;
    }
}
