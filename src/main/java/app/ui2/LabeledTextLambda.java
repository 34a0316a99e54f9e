/*
 * Forwards a StyledTextKt.StyledText call with a captured modifier, text, text style,
 * BackgroundShape, TextColors, an int and a long, together with the composer from invoke. Unlike
 * most classes here, invoke never reads its second argument, so any object there, including null,
 * is accepted. The rendering depends only on the captured fields. The first flag word is adjusted
 * before forwarding, while changed is passed as stored.
 */
package app.ui2;

import shapes.BackgroundShape;
import androidx.compose.ui.Modifier;
import colors.TextColors;
import functions.Function2;
import typography.TextStyle;
import runtime.Composer;
import composition.ActionRegistry;
import lang.Unit;

public final class LabeledTextLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final TextStyle textStyle;
    public final BackgroundShape fieldState;
    public final TextColors colors;
    public final int maxLines;
    public final long seed;
    public final int flags;
    public final int changed;

    public LabeledTextLambda(Modifier modifier, String text, TextStyle textStyle, BackgroundShape fieldState, TextColors colors, int i, long seed, int flags, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.textStyle = textStyle;
        this.fieldState = fieldState;
        this.colors = colors;
        // The constructor parameter i is stored here and forwarded as the sixth StyledText
        // argument.
        this.maxLines = i;
        this.seed = seed;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        composer = (Composer) composerArg;
        int forceBit = 1;
        int updatedFlags = ActionRegistry.updateChangedFlags(this.flags | forceBit);
        long seed = this.seed;
        String text = this.text;
        Modifier modifier = this.modifier;
        TextStyle textStyle = this.textStyle;
        BackgroundShape fieldState = this.fieldState;
        TextColors colors = this.colors;
        int changed = this.changed;
        StyledTextKt.StyledText(modifier, text, textStyle, fieldState, colors, this.maxLines, seed, composer, updatedFlags, changed);
        return Unit.INSTANCE;
    }
}
