/*
 * Shows a dialog for a Result2 state: an error shows its error message and a success shows its
 * data string, each with its own content lambda, and any other state shows nothing. Neither dialog
 * shows a confirm or secondary button, so dismissal goes through a remembered handler built on the
 * snackbar host state.
 */
package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.ui2.ConfirmDialog

class SnackbarContent(
    val snackbarFlow: GenericSnackbarHostState<Result2<String>>,
) {

    @Composable
    operator fun invoke(snackbarState: Result2<String>) {
        when (snackbarState) {
            is Result2.Error -> {
                ConfirmDialog(
                    content = ScreenLambdas.loadingIndicatorLambda,
                    title = null,
                    description = snackbarState.errorMessage(),
                    showConfirm = false,
                    showSecondary = false,
                    onDismiss = remember { FormViewModel(snackbarFlow) },
                )
            }

            is Result2.Ok -> {
                ConfirmDialog(
                    content = ScreenLambdas.errorIconLambda,
                    title = null,
                    description = snackbarState.data,
                    showConfirm = false,
                    showSecondary = false,
                    onDismiss = remember { TypographyFactory(snackbarFlow) },
                )
            }

            else -> Unit
        }
    }
}
