/*
 * Renders a snackbar's Result2<String> payload as a confirm dialog rather than a plain bar. Any
 * other Result2 value renders nothing. Each dialog's confirm dismisses whatever snackbar
 * snackbarHolder currently shows, which may not be the one passed in if another has replaced it.
 * Error dialogs differ by error kind: a matching message code gets a labelled confirm button and
 * the caller's onDismiss, while every other error gets a different content slot.
 */
package prirodor

import androidx.compose.runtime.Composable
import app.common.result.AppError
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.ConfirmDialog
import prirodor.ComposableSingletons.errorContent
import prirodor.ComposableSingletons.loadingIndicator
import prirodor.ComposableSingletons.retryLoading

class SnackbarHost(
    private val onDismiss: () -> Unit,
    private val snackbarHolder: GenericSnackbarHostState<Result2<String>>
) {

    @Composable
    operator fun invoke(snackbarState: SnackbarData<Result2<String>>) {

        when (val result = snackbarState.value) {
            is Result2.Error -> {
                // These error codes get an extra action button.
                val errorCodes = listOf(2027, 2030)
                // Any error that is not a MessageCodeError casts to null, and null in errorCodes
                // is false. So only a MessageCodeError with code 2027 or 2030 takes the button
                // branch; code 2028, for example, falls to the else branch.
                val shouldShowButton =
                    (result.error as? AppError.MessageCodeError)?.code in errorCodes
                if (shouldShowButton) {
                    // Only this branch passes onDismiss (the dialog's close). Its confirm, like the
                    // others', dismisses whatever snackbarHolder currently shows.
                    ConfirmDialog(
                        title = result.errorMessage(),
                        onConfirm = { snackbarHolder.currentSnackbarData?.dismiss() },
                        confirmText = "مشاهده رزروها",
                        onDismiss = onDismiss,
                        showSecondary = false,
                        content = loadingIndicator
                    )
                } else {
                    // Here both confirm and dismiss only drop the current snackbar; the caller's
                    // onDismiss is never invoked.
                    ConfirmDialog(
                        title = result.errorMessage(),
                        onConfirm = { snackbarHolder.currentSnackbarData?.dismiss() },
                        showSecondary = false,
                        onDismiss = { snackbarHolder.currentSnackbarData?.dismiss() },
                        content = retryLoading
                    )
                }
            }

            is Result2.Ok -> {
                // An Ok result uses its data string as the dialog title, with the same
                // dismiss-only actions as the generic error dialog.
                ConfirmDialog(
                    title = result.data,
                    onConfirm = { snackbarHolder.currentSnackbarData?.dismiss() },
                    showSecondary = false,
                    onDismiss = { snackbarHolder.currentSnackbarData?.dismiss() },
                    content = errorContent
                )
            }

            else -> {}
        }
    }
}
