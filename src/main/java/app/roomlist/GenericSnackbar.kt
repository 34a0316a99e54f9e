package app.roomlist

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import app.common.result.Result2
import app.ui2.ConfirmDialog
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon

/**
 * One snackbar of a [GenericSnackbarHost] whose state holds [Result2] texts: an Error shows its
 * message with the error icon, an Ok its text with the success icon, each in a [ConfirmDialog]
 * whose close icon dismisses the current snackbar of [hostState]; anything else draws nothing.
 */
@Composable
fun GenericSnackbar(data: SnackbarData<*>, hostState: GenericSnackbarHostState<Result2<String>>) {
    val onDismiss: () -> Unit = { hostState.currentSnackbarData?.dismiss() }
    when (val value = data.value) {
        is Result2.Error<*> -> ConfirmDialog(
            content = { Image(imageVector = ErrorIcon, contentDescription = null) },
            title = value.errorMessage(),
            showConfirm = false,
            showSecondary = false,
            onDismiss = onDismiss,
        )
        is Result2.Ok<*> -> ConfirmDialog(
            content = { Image(imageVector = SnackBarSuccessIcon, contentDescription = null) },
            title = value.data?.toString(),
            showConfirm = false,
            showSecondary = false,
            onDismiss = onDismiss,
        )
        else -> Unit
    }
}
