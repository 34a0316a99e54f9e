package app.calendar.ui

import D.j_2
import app.theme.ButtonWithColors
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Content of the second PairAction slot.
 *
 * Shows a full-width button whose click action is built from both actions.
 */
class ButtonContent(
    val firstAction: () -> Unit,
    val secondAction: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: j_2) = with(scope) {
        // Keyed on both actions, so the chained callback is rebuilt only when one of them changes
        // and otherwise stays the same instance across recompositions.
        val allItems = remember(firstAction,secondAction) {  ChainedActions(firstAction, secondAction) }
        ButtonWithColors(
            allItems,
            Modifier.fillMaxWidth(),
            content = ComposableSingletons.pairActionButtonContent,
        )
    }
}
