/*
 * Holds the arguments of TextComponentKt.TextComponent and replays that call with the composer
 * passed to invoke.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextContentWrapper implements Function2 {

    // Modifier to customize layout and behavior
    public final Modifier modifier;

    public final int textColor;

    public final String text;

    public final int maxLines;

    public final Integer iconRes;

    public final Function1 onClick;

    public final int changed;

    /**
     * The constructor order, textColor, maxLines, changed, then modifier, onClick, iconRes and
     * text, differs from the field order; the three leading ints would compile if swapped.
     */
    public TextContentWrapper(int textColor, int maxLines, int changed, Modifier modifier, Function1 onClick, Integer iconRes, String text) {
        this.modifier = modifier;
        this.textColor = textColor;
        this.text = text;
        this.maxLines = maxLines;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // The call follows the constructor order but puts the composer fourth, after changed,
        // which gets bit 1 OR-ed in before G.g_2.c.
        TextComponentKt.TextComponent(this.textColor, this.maxLines, G.g_2.c(this.changed | 1), (Composer) composer, this.modifier, this.onClick, this.iconRes, this.text);
        return Unit.INSTANCE;
    }
}
