package comments.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common.result.Result
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.ConfirmDialog

@Composable
fun CommentsSnackbarHostContent(
    snackbarHostState: GenericSnackbarHostState<Result<String>>,
    snackbarState: SnackbarData<Result<String>>,
) {
    val result = snackbarState.data
    // Remembered without keys, so one action instance outlives recompositions.
    val onDismiss = remember { DismissSnackbarAction(snackbarHostState = snackbarHostState) }
    // Errors and successes both show a dialog that neither back nor outside taps can close, only
    // onDismiss. Any other result shows nothing.
    when (result) {
        is Result.Error -> {
            ConfirmDialog(
                icon = CommentsListComposables.warningIcon,
                message = result.errorMessage(),
                onDismiss = onDismiss,
                cancelable = false,
                dismissOnClickOutside = false
            )
        }

        is Result.Ok -> ConfirmDialog(
            icon = CommentsListComposables.infoIcon,
            message = result.data,
            onDismiss = onDismiss,
            cancelable = false,
            dismissOnClickOutside = false
        )

        else -> {}
    }
}
