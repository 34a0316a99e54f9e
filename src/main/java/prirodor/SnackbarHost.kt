package prirodor

import androidx.compose.runtime.Composable
import app.common.result.AppError
import app.common.result.Result2
import app.compose.collectState
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.ConfirmDialog

class SnackbarHost(
    private val onDismiss: () -> Unit,
    private val snackbarHolder: GenericSnackbarHostState<Result2<String>>
) {

    @Composable
    operator fun invoke(snackbarState: SnackbarData<Result2<String>>) {

        // Any other Result2 state shows nothing.
        when (val result = snackbarState.collectState()) {
            is Result2.Error -> {
                // These error codes get an extra action button.
                val errorCodes = listOf(2027, 2030)
                // A non-MessageCodeError casts to null, and null is never in the list, so it gets
                // no button.
                val shouldShowButton =
                    (result.error as? AppError.MessageCodeError)?.code in errorCodes
                if (shouldShowButton) {
                    // Only this branch passes onDismiss. Since isDismissible is false, every
                    // dialog closes through onAccept, which dismisses whatever snackbarHolder
                    // currently shows.
                    ConfirmDialog(
                        message = result.errorMessage(),
                        onAccept = { snackbarHolder.currentData?.dismiss() },
                        confirmButtonText = "مشاهده رزروها",
                        onDismiss = onDismiss,
                        isDismissible = false,
                        icon = loadingIndicator
                    )
                } else {
                    ConfirmDialog(
                        message = result.errorMessage(),
                        onAccept = { snackbarHolder.currentData?.dismiss() },
                        isLoading = false,
                        isDismissible = false,
                        icon = retryLoading
                    )
                }
            }

            is Result2.Ok -> {
                ConfirmDialog(
                    message = result.data,
                    onAccept = { snackbarHolder.currentData?.dismiss() },
                    isLoading = false,
                    isDismissible = false,
                    icon = errorContent
                )
            }

            else -> {}
        }
    }
}
