/*
 * Renders snackbar data as a confirmation dialog with no negative button. An Error result shows
 * its errorMessage as the title, and an Ok result shows its data. Any other value renders nothing.
 * Confirming dismisses whatever the host state is currently showing.
 */
package torlatix

import androidx.compose.runtime.Composable
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.ConfirmDialog

class SnackbarContentLambda(
    private val state: GenericSnackbarHostState<Result2<String>>
) : @Composable (SnackbarData) -> Unit {

    @Composable
    override fun invoke(snackbarState: SnackbarData) {
        // Only the Result2 type is checked at runtime, because the String argument is erased. Any
        // other type of value throws ClassCastException here.
        val value = snackbarState.value as Result2<String>

        when(value) {
            is Result2.Error -> {
                // The Error and Ok branches differ only in their title and in the singleton lambda
                // they pass as onBackInvoked.
                ConfirmDialog(
                    onBackInvoked = ComposableSingletons.`progressLambda-64`,
                    title = value.errorMessage,
                    enableFullWidth = false,
                    showNegativeButton = false,
                    onConfirm = {
                        state.currentData?.dismiss()
                    }
                )
            }

            is Result2.Ok -> {
                ConfirmDialog(
                    onBackInvoked = ComposableSingletons.`errorLambda-67`,
                    title = value.data,
                    enableFullWidth = false,
                    showNegativeButton = false,
                    onConfirm = {
                        state.currentData?.dismiss()
                    }
                )
            }
            else -> { /* Do nothing */}
        }
    }

}
