package pelnolia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common.result.Result
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.ConfirmDialog

class SnackbarStateContent(
    private val snackbarStateHolder: GenericSnackbarHostState<Result<String>>,
) {

    @Composable
    operator fun invoke(snackbarData: SnackbarData<Result<String>>) {

        val snackbarState: Result<String> = snackbarData.data
        // Error and Ok both show a dialog that back press and outside taps cannot close. Only the
        // confirm action differs, and Ok shows its data as the message. Any other Result shows
        // nothing.
        when (snackbarState) {
            is Result.Error ->
                ConfirmDialog(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false,
                    onConfirmClick = PoolAndParkingContent1.progressLambda,
                    onCancelClick = remember {
                        // Remembered without keys, so the holder seen on first composition is
                        // kept.
                        DismissSnackbarLambda(
                            snackbarStateHolder = snackbarStateHolder,
                        )
                    },
                    errorMessage = (snackbarState as Result.Error<String>).errorMessage,
                )

            is Result.Ok ->
                ConfirmDialog(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false,
                    onConfirmClick = PoolAndParkingContent1.secondProgressLambda,
                    onCancelClick = remember {
                        DismissSnackbarLambda(
                            snackbarStateHolder = snackbarStateHolder,
                        )
                    },
                    errorMessage = (snackbarState as Result.Ok<String>).data,
                )

            else -> Unit
        }
    }
}
