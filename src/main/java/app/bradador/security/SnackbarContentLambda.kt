/*
 * Renders the current snackbar's Result2 value as a dialog. An Ok shows its data as the
 * description, an Error shows its error message, and any other value renders nothing. Both dialogs
 * hide the confirm and secondary buttons, which leaves onDismiss as their close path; it dismisses
 * whatever snackbar the host is showing now.
 */
package app.bradador.security

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.ConfirmDialog
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable

internal class SnackbarContentLambda(
    private val dialogRef: GenericSnackbarHostState<Result2<String>>
) {
    @Composable
    operator fun invoke(snackbarState: SnackbarData<Result2<String>>) {
        when (val result = snackbarState.value) {
            is Result2.Ok -> {
                ConfirmDialog(
                    content = emptyLambda,
                    title = null,
                    description = result.data,
                    showConfirm = false,
                    showSecondary = false,
                    onDismiss = remember {
                        {
                            dialogRef.currentSnackbarData?.dismiss()

                            // The safe call yields a nullable result, so an explicit Unit keeps
                            // the lambda's type as () -> Unit.
                            Unit
                        }
                    }
                )
            }

            is Result2.Error -> {
                ConfirmDialog(
                    content = loadingLambda,
                    title = null,
                    description = result.errorMessage(),
                    showConfirm = false,
                    showSecondary = false,
                    onDismiss = remember { { dialogRef.currentSnackbarData?.dismiss(); Unit } },
                )
            }

            else -> {}
        }
    }
}
