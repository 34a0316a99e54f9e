/*
 * Holds the arguments of ConfirmDialogKt.ConfirmDialog, from modifier, content and four strings
 * through two flags and three callbacks to three int values, and replays that call with the
 * composer given to invoke.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderContentWrapper implements Function2 {

    // Modifier for the dialog container
    public final Modifier modifier;

    public final boolean isCancelable;

    public final Function2 content;

    public final String title;

    public final String message;

    public final String confirmText;

    public final String dismissText;

    public final boolean isDestructive;

    public final Function0 onConfirm;

    public final Function0 onDismiss;

    public final Function0 onCancel;

    public final int changed;
    public final int changed2;
    public final int defaults;

    /**
     * The field declarations list isCancelable second, but the constructor and the call take it
     * after isDestructive. title, message, confirmText and dismissText are adjacent Strings, and
     * onConfirm, onDismiss and onCancel are adjacent Function0s, so a swap among them compiles
     * silently.
     */
    public SliderContentWrapper(Modifier modifier, Function2 content, String title, String message, String confirmText, String dismissText, boolean isDestructive, boolean isCancelable, Function0 onConfirm, Function0 onDismiss, Function0 onCancel, int changed, int changed2, int defaults) {
        this.modifier = modifier;
        this.content = content;
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.dismissText = dismissText;
        this.isDestructive = isDestructive;
        this.isCancelable = isCancelable;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // changed gets bit 1 OR-ed in before G.g_2.c, changed2 goes through G.g_2.c unaltered, and
        // defaults passes as stored.
        ConfirmDialogKt.ConfirmDialog(this.modifier, this.content, this.title, this.message, this.confirmText, this.dismissText, this.isDestructive, this.isCancelable, this.onConfirm, this.onDismiss, this.onCancel, (Composer) composer, G.g_2.c(this.changed | 1), G.g_2.c(this.changed2), this.defaults);
        return Unit.INSTANCE;
    }
}
