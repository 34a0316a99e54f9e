/*
 * Shows a snackbar's Result2 payload as a confirmation dialog. A success shows its data text with
 * the empty-state illustration, an error shows its error message with the empty-state icon, and
 * any other result draws nothing. Dismissing either dialog dismisses the host's current snackbar,
 * so both close together.
 */
package app.search.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.ConfirmDialog

@Composable
fun SnackbarHostContent(
    data: SnackbarData<Result2<String>>,
    snackbarState: GenericSnackbarHostState<Result2<String>>
) {
    ((data.value)).let {
        when (it) {
            is Result2.Ok -> {

                // Both branches pass empty texts and false flags; only the picture and the message
                // differ.
                ConfirmDialog(
                    Modifier,
                    SearchComposableLambdas.emptyStateIllustration,
                    it.data,
                    null,
                    "",
                    "",
                    false,
                    false,
                    onDismiss = { snackbarState.currentSnackbarData?.dismiss() })
            }

            is Result2.Error -> {
                ConfirmDialog(
                    Modifier,
                    { Row(content = SearchComposableLambdas.emptyStateIcon) },
                    it.errorMessage(),
                    null,
                    "",
                    "",
                    false,
                    false,
                    onDismiss = { snackbarState.currentSnackbarData?.dismiss() })
            }

            else -> {}
        }
    }
}
