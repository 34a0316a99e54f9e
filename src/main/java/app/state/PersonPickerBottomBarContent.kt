/*
 * Lays out the picker's bottom bar as a PairAction. Its primary slot is the submit button and its
 * secondary slot is the clear-or-skip button. Both children get the same onSubmit, args and count
 * State, so they read one shared count. Only the secondary child receives the view model, because
 * it is the one that can reset the count.
 */
package app.state

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import app.ui2.PairAction
import ir.cyvimex.search.searchflow.SearchFlowArgs

internal class PersonPickerBottomBarContent(
    private val viewModel: PersonPickerViewModel,
    private val onSubmit: (SearchFlowArgs) -> Unit,
    private val searchArgs: SearchFlowArgs,
    private val personCountState: State<PersonPickerState>,
) {
    @Composable
    operator fun RowScope.invoke() {
        // The child holders are rebuilt on each recomposition. They keep no state of their own,
        // since their click actions are remembered inside them.
        PairAction(
            primary = {
                with(
                    PersonPickerButtonContent(
                        onSubmit = onSubmit,
                        searchArgs = searchArgs,
                        personCountState = personCountState,
                    ),
                ) { invoke() }
            },
            secondary = {
                with(
                    PersonPickerPairContent(
                        viewModel = viewModel,
                        onSubmit = onSubmit,
                        searchArgs = searchArgs,
                        personCountState = personCountState,
                    ),
                ) { invoke() }
            },
        )
    }
}
