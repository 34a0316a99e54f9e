/*
 * Renders the current snackbar data as a dialog. An error result shows its error message, an ok
 * result shows its string data, and any other value shows nothing. Both dialogs hide the confirm
 * and secondary buttons, so dismissing is their only action, and it dismisses the host's current
 * snackbar.
 */
package app.roomcapacity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.ConfirmDialog

@Suppress("unused")
@Composable
fun RoomCapacitySnackbarHost(
    snackbarRef: GenericSnackbarHostState<Result2<String>>,
    snackbarState: SnackbarData<Result2<String>>,
) {
    when (val data = snackbarState.value) {
        is Result2.Error -> {
            // Each dismiss action is remembered without keys, so it is built once per branch and
            // keeps the first snackbarRef it received.
            ConfirmDialog(
                content = RoomCapacityComposableSingletons.lambda4,
                title = null,
                description = data.errorMessage(),
                showConfirm = false,
                showSecondary = false,
                onDismiss = remember { DismissSnackbarAction(snackbarRef) },
            )
        }

        is Result2.Ok -> {
            ConfirmDialog(
                content = RoomCapacityComposableSingletons.lambda5,
                title = null,
                description = data.data,
                showConfirm = false,
                showSecondary = false,
                onDismiss = remember { DismissSnackbarRetryAction(snackbarRef) },
            )
        }

        else -> {}
    }
}
