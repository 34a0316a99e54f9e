/*
 * Holds the arguments of one ButtonKt.ContentBlock call so that call can be replayed later with a
 * new Composer; invoke re-issues it with the same title, icon, text, action and modifier each
 * time.
 */
package app.compose2;

import androidx.compose.ui.Modifier;

import functions.Function2;

import graphics.ImageVector;

import lang.Unit;

import recompose.ActionRegistry;

import runtime.Composer;

public final class ActionRecomposer implements Function2 {
    public final int $changed$iv;
    public final ImageVector $icon;
    public final Modifier $modifier;
    public final String $text;
    public final String $title;
    public final Function2 $action;

    public ActionRecomposer(String title, ImageVector icon, String text, Function2 action, Modifier modifier, int changed) {
        this.$title = title;
        this.$icon = icon;
        this.$text = text;
        this.$action = action;
        this.$modifier = modifier;
        this.$changed$iv = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The stored changed value is passed with bit 0 forced on (x | 1) through
        // ActionRegistry.updateChangedFlags; the second argument of invoke is unboxed but its
        // value is not used.
        ButtonKt.ContentBlock(this.$title, this.$icon, this.$text, this.$action, this.$modifier, (Composer) composer, ActionRegistry.updateChangedFlags(this.$changed$iv | 1));
        return Unit.INSTANCE;
    }
}
