/*
 * Renders one snackbar from the host as a dismiss-only card, picking the icon and title from the
 * Result2 it carries. An error shows warningIcon with its error message. A success shows infoIcon
 * with its data, which must be a String or the cast throws. The card's close icon goes through
 * DismissSnackbarAction, which dismisses whatever the host is showing.
 */
package comments.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.ConfirmDialog

@Composable
fun CommentsSnackbarHostContent(
    snackbarHostState: GenericSnackbarHostState<Result2<String>>,
    snackbarState: SnackbarData<*>,
) {
    val result = snackbarState.value
    // Created once and kept across recompositions, so the card gets the same callback instance
    // each time.
    val onDismiss = remember { DismissSnackbarAction(snackbarHostState = snackbarHostState) }
    // Errors and successes both show a card that only its close icon (onDismiss) or the host's
    // timer closes. Any other result shows nothing.
    when (result) {
        is Result2.Error<*> -> {
            ConfirmDialog(
                content = CommentsListComposables.warningIcon,
                title = result.errorMessage(),
                showConfirm = false,
                showSecondary = false,
                onDismiss = onDismiss,
            )
        }

        is Result2.Ok<*> -> ConfirmDialog(
            content = CommentsListComposables.infoIcon,
            title = result.data as String,
            showConfirm = false,
            showSecondary = false,
            onDismiss = onDismiss,
        )

        else -> {}
    }
}
