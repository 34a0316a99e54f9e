package app.peldadex

import androidx.compose.runtime.Composable
import app.ui2.ConfirmDialog
import app.common.result.Result2
import snackbar.GenericSnackbarData
import app.roomlist.GenericSnackbarHostState

/**
 * Only Error and Ok results show a dialog. Any other result draws nothing. Both cases use
 * ConfirmDialog without a close button or progress, and differ only in icon, message source and
 * dismiss handler.
 */
class SnackbarHostContent(val snackbarHostState: GenericSnackbarHostState<Result2<String>>) {
    @Composable
    operator fun invoke(snackbarState: GenericSnackbarData<Result2<String>>) {
        val result = snackbarState.data
        if (result is Result2.Error) {
            ConfirmDialog(
                icon = BedroomLivingLambdaCache.firstIconLambda,
                message = result.errorMessage(),
                showCloseButton = false,
                showProgress = false,
                onDismiss = DismissWarningDialog(snackbarHostState),
            )
        } else if (result is Result2.Ok) {
            ConfirmDialog(
                icon = BedroomLivingLambdaCache.secondIconLambda,
                message = result.data,
                showCloseButton = false,
                showProgress = false,
                onDismiss = DismissInfoDialog(snackbarHostState),
            )
        }
    }
}
