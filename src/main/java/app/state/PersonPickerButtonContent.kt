package app.state

import D.j_2
import Y.o0_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.ButtonWithShape
import ir.cyvimex.search.searchflow.SearchFlowArgs

internal class PersonPickerButtonContent(
    private val onSubmit: (SearchFlowArgs) -> Unit,
    private val searchArgs: SearchFlowArgs,
    private val personCountState: o0_2<PersonPickerState>,
) {
    @Composable
    operator fun j_2.invoke() {
        // Keyed on all three inputs so the handler is rebuilt when any changes; it reads the count
        // at click time, not composition time.
        val onClick = remember(onSubmit, searchArgs, personCountState) {
            PersonCountArgsAction(
                onSubmit = onSubmit,
                searchArgs = searchArgs,
                personCountState = personCountState,
            )
        }
        ButtonWithShape(
            onClick = onClick,
            modifier = g_2.e(Modifier, 1f),
            buttons = SearchButtons.normalButton,
        )
    }
}
