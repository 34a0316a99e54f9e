/*
 * Captures every argument of a ButtonKt.Button call, including onClick and the content lambda, and
 * replays that call each time invoke receives a Composer.
 */
package app.compose2;

import androidx.compose.ui.Modifier;

import functions.Function0;
import functions.Function2;

import graphics.ImageVector;

import lang.Unit;

import recompose.ActionRegistry;

import runtime.Composer;

public final class ContentRecomposer implements Function2 {
    public final int $changed$iv;
    public final int $changed$iv$iv;
    public final ImageVector $icon;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final String $text;
    public final String $title;
    public final Function2 $content;

    public ContentRecomposer(String title, ImageVector icon, String text, Function0 onClick, Function2 content, Modifier modifier, int changed, int defaults) {
        this.$title = title;
        this.$icon = icon;
        this.$text = text;
        this.$onClick = onClick;
        this.$content = content;
        this.$modifier = modifier;
        this.$changed$iv = changed;
        // The eighth constructor argument is kept apart from changed and reaches Button unmodified
        // as its last parameter.
        this.$changed$iv$iv = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Only the stored changed value gets bit 0 set (x | 1) before
        // ActionRegistry.updateChangedFlags; the value passed to invoke is cast to Integer, so any
        // other type throws ClassCastException, and is then discarded.
        ButtonKt.Button(this.$title, this.$icon, this.$text, this.$onClick, this.$content, this.$modifier, (Composer) composer, ActionRegistry.updateChangedFlags(this.$changed$iv | 1), this.$changed$iv$iv);
        return Unit.INSTANCE;
    }
}
