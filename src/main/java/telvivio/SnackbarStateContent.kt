/*
 * Shows a message snackbar chosen by the result held in the snackbar data. Ok shows its text with
 * a check icon. Error shows its error message with an info icon. Both hide the action and close
 * controls and dismiss through the host state.
 */
package telvivio

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.common.result.Result2
import app.roomlist.GenericSnackbarData
import app.roomlist.GenericSnackbarHostState
import app.ui2.MessageSnackbar

@Composable
fun SnackbarStateContent(
    snackbarState: GenericSnackbarData<Result2<String>>,
    hostState: GenericSnackbarHostState<Result2<String>>) {
    // Any other result kind, such as an empty one, renders nothing, so the snackbar shows no
    // content.
    when (val result = snackbarState.data) {
        is Result2.Ok -> MessageSnackbar(
            icon = { Icon(Icons.Outlined.CheckCircle, contentDescription = null) },
            message = result.data,
            showAction = false,
            showClose = false,
            onDismiss = { hostState.dismiss() }
        )

        is Result2.Error -> MessageSnackbar(
            icon = { Icon(Icons.Outlined.Info, contentDescription = null) },
            message = result.errorMessage(),
            showAction = false,
            showClose = false,
            onDismiss = { hostState.dismiss() }
        )

        else -> Unit
    }
}
