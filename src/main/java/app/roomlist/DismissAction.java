/*
 * When invoked, dismisses the captured SnackbarData and returns true. SemanticsSetter passes it to
 * Q0.x_2.c.
 */
package app.roomlist;

public final class DismissAction implements kotlin.jvm.functions.Function0 {
    public final SnackbarData $dialog;

    public DismissAction(SnackbarData snackbarData) {
        this.$dialog = snackbarData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$dialog.dismiss();
        return Boolean.TRUE;
    }
}
