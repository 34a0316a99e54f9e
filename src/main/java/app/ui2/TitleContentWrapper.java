/*
 * Holds a title and a changed value, and replays ErrorTextKt.ErrorText with the composer passed to
 * invoke, first OR-ing bit 1 into changed and passing it through G.g_2.c.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContentWrapper implements Function2 {

    public final String title;

    public final int changed;

    public TitleContentWrapper(String title, int changed) {
        this.title = title;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        ErrorTextKt.ErrorText(this.title, (Composer) composer, G.g_2.c(this.changed | 1));
        return Unit.INSTANCE;
    }
}
