package app.state

import D.B0_2
import Y.o0_2
import androidx.compose.runtime.Composable
import app.ui2.PairAction
import ir.cyvimex.search.searchflow.SearchFlowArgs

internal class PersonPickerBottomBarContent(
    private val viewModel: PersonPickerViewModel,
    private val onSubmit: (SearchFlowArgs) -> Unit,
    private val searchArgs: SearchFlowArgs,
    private val personCountState: o0_2<PersonPickerState>,
) {
    @Composable
    operator fun B0_2.invoke() {
        // Both halves get the same onSubmit, searchArgs and personCountState, so the main button
        // and the pair button act on one shared count.
        PairAction(
            mainContent = {
                with(
                    PersonPickerButtonContent(
                        onSubmit = onSubmit,
                        searchArgs = searchArgs,
                        personCountState = personCountState,
                    ),
                ) { invoke() }
            },
            pairContent = {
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
