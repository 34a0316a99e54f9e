/*
 * Shows the current snackbar entry as a dialog. invoke reads the Result2 carried by snackbarData.
 * An error shows its errorMessage() and an Ok shows its data, each with its own content lambda and
 * with no title or buttons. Dismissing the dialog clears the holder's current snackbar through
 * DismissSnackbarLambda.
 */
package pelnolia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.ConfirmDialog

class SnackbarStateContent(
    private val snackbarStateHolder: GenericSnackbarHostState<Result2<String>>,
) {

    @Composable
    operator fun invoke(snackbarData: SnackbarData<Result2<String>>) {

        val snackbarState: Result2<String> = snackbarData.value
        // Result2 cases other than Error and Ok render nothing.
        when (snackbarState) {
            is Result2.Error ->
                ConfirmDialog(
                    content = PoolAndParkingContent2.progressLambda,
                    title = null,
                    showConfirm = false,
                    showSecondary = false,
                    onDismiss = remember {
                        // remember without keys keeps a single dismiss lambda for this branch's
                        // position for as long as it stays in composition.
                        DismissSnackbarLambda(
                            snackbarStateHolder = snackbarStateHolder,
                        )
                    },
                    description = snackbarState.errorMessage(),
                )

            is Result2.Ok ->
                ConfirmDialog(
                    content = PoolAndParkingContent2.secondProgressLambda,
                    title = null,
                    showConfirm = false,
                    showSecondary = false,
                    onDismiss = remember {
                        DismissSnackbarLambda(
                            snackbarStateHolder = snackbarStateHolder,
                        )
                    },
                    description = snackbarState.data,
                )

            else -> Unit
        }
    }
}
