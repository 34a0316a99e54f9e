/*
 * Maps the current snackbar's Result2 value to a confirm dialog that back presses and outside taps
 * do not close. An error shows its message with the loading content, and an Ok value shows its
 * data with the icon content.
 */
package room.media2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.ConfirmDialog

@Composable
private fun SnackbarContent(
    data: SnackbarData<Result2<String>>,
    dialogState: GenericSnackbarHostState<Result2<String>>,
) {
    // Each remember here has no keys, so the action built on first composition is reused and keeps
    // that first dialogState. Other values render nothing.
    when (val value = data.value) {
        is Result2.Error -> ConfirmDialog(
            content = RoomMediaContent.loadingContent,
            message = value.errorMessage(),
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            onDismiss = remember { DismissSuccessDialogAction(dialogState) },
        )

        is Result2.Ok -> ConfirmDialog(
            content = RoomMediaContent.iconContent,
            message = value.data,
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            onDismiss = remember { DismissWarningDialogAction(dialogState) },
        )

        else -> Unit
    }
}
