package app.roomcapacity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.ConfirmDialog
import app.ui2.ErrorSnackbarIcon
import app.ui2.SuccessSnackbarIcon

@Suppress("unused")
@Composable
fun RoomCapacitySnackbarHost(
    snackbarRef: GenericSnackbarHostState<Result2<String>>,
    snackbarState: SnackbarData<Result2<String>>,
) {
    // Only Error and Ok show a dialog, and any other Result2 renders nothing.
    when (val data = snackbarState.data) {
        is Result2.Error -> {
            // remember has no keys, so the action keeps the snackbarRef from the first
            // composition.
            ConfirmDialog(
                message = data.error,
                icon = { ErrorSnackbarIcon() },
                showCloseButton = false,
                showAction = false,
                onDismiss = remember { DismissSnackbarAction(snackbarRef) },
            )
        }

        is Result2.Ok -> {
            // Same as the error branch, except it shows the success icon and data.data.
            ConfirmDialog(
                icon = { SuccessSnackbarIcon() },
                message = data.data,
                showCloseButton = false,
                showAction = false,
                onDismiss = remember { DismissSnackbarRetryAction(snackbarRef) },
            )
        }

        else -> {}
    }
}
