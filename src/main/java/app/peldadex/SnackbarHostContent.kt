/*
 * Renders a snackbar entry as a dialog with no confirm or secondary button. The icon, title and
 * dismiss handler are chosen by whether the carried Result2 is an Error or an Ok, and any other
 * value renders nothing.
 */
package app.peldadex

import androidx.compose.runtime.Composable
import app.ui2.ConfirmDialog
import app.common.result.Result2
import app.roomlist.SnackbarData
import app.roomlist.GenericSnackbarHostState

class SnackbarHostContent(val snackbarHostState: GenericSnackbarHostState<Result2<String>>) {
    @Composable
    operator fun invoke(snackbarState: SnackbarData<Result2<String>>) {
        val result = snackbarState.value
        if (result is Result2.Error) {
            ConfirmDialog(
                content = BedroomLivingLambdaCache.firstIconLambda,
                title = result.errorMessage(),
                showConfirm = false,
                showSecondary = false,
                onDismiss = DismissWarningDialog(snackbarHostState),
            )
        } else if (result is Result2.Ok) {
            // For Ok, the data string becomes the title directly, while errors are turned into a
            // title through errorMessage().
            ConfirmDialog(
                content = BedroomLivingLambdaCache.secondIconLambda,
                title = result.data,
                showConfirm = false,
                showSecondary = false,
                onDismiss = DismissInfoDialog(snackbarHostState),
            )
        }
    }
}
