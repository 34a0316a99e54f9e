/*
 * Draws the full-width primary button that submits the search with the picker's count. The click
 * action is remembered per onSubmit, args and State instance. Recompositions and count changes
 * therefore reuse it, and it reads the latest count only when pressed.
 */
package app.state

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.ButtonWithShape
import ir.cyvimex.search.searchflow.SearchFlowArgs

internal class PersonPickerButtonContent(
    private val onSubmit: (SearchFlowArgs) -> Unit,
    private val searchArgs: SearchFlowArgs,
    private val personCountState: State<PersonPickerState>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        val onClick = remember(onSubmit, searchArgs, personCountState) {
            PersonCountArgsAction(
                onSubmit = onSubmit,
                searchArgs = searchArgs,
                personCountState = personCountState,
            )
        }
        ButtonWithShape(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            content = SearchButtons.normalButton,
        )
    }
}
