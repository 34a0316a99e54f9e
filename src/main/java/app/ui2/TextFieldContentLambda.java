/*
 * Replays ErrorScreen.ErrorWithRetry with a captured title, hint, onAction callback and modifier,
 * using the composer handed to invoke, and returns Unit.
 */
package app.ui2;

import core.Unit;
import recompose.ActionRegistry;
import runtime.Composer;
import androidx.compose.ui.e_2;
import functions.Function0;
import functions.Function2;

public final class TextFieldContentLambda implements Function2 {
    public final String title;
    public final String hint;
    public final Function0 onAction;
    public final e_2 modifier;
    public final int changedFlags;
    public final int extraFlags;

    public TextFieldContentLambda(String title, String hint, Function0 onAction, e_2 modifier, int changedFlags, int extraFlags) {
        this.title = title;
        this.hint = hint;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // changedFlags is ORed with 1 before ActionRegistry.updateChangedFlags, so 10 becomes 11,
        // whereas extraFlags is forwarded as stored. The value order matches the constructor's.
        ErrorScreen.ErrorWithRetry(
                this.title,
                this.hint,
                this.onAction,
                this.modifier,
                (Composer) composer,
                ActionRegistry.updateChangedFlags(this.changedFlags | 1),
                this.extraFlags);
        return Unit.INSTANCE;
    }
}
