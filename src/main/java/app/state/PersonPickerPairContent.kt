/*
 * Draws the secondary full-width button, whose role depends on the current count. Reading
 * personCountState.value here makes the button switch whenever the count crosses one. Above one,
 * it resets the view model to one. At one or below, it submits the args with the count removed.
 */
package app.state

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.ButtonWithColors
import ir.cyvimex.search.searchflow.SearchFlowArgs

internal class PersonPickerPairContent(
    private val viewModel: PersonPickerViewModel,
    private val onSubmit: (SearchFlowArgs) -> Unit,
    private val searchArgs: SearchFlowArgs,
    private val personCountState: State<PersonPickerState>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        val modifier = Modifier.fillMaxWidth()
        // With more than one person the button clears the count, otherwise it submits without one.
        if (personCountState.value.personCount > 1) {
            // The remember is keyed only on the view model, because clearing needs nothing else.
            val onClick = remember(viewModel) { ClearPersonCountAction(viewModel) }
            ButtonWithColors(
                onClick = onClick,
                modifier = modifier,
                content = SearchButtons.outlinedButton,
            )
        } else {
            // A count of 1 reaches this branch. Pressing the button submits args with personCount
            // null, the same result the primary button gives for a count of one.
            val onClick = remember(onSubmit, searchArgs) {
                SubmitWithoutPersonCountAction(
                    onSubmit = onSubmit,
                    searchArgs = searchArgs,
                )
            }
            ButtonWithColors(
                onClick = onClick,
                modifier = modifier,
                content = SearchButtons.secondaryOutlinedButton,
            )
        }
    }
}
