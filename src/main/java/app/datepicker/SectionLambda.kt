package app.datepicker

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.icons.IconContents.iconButtonContent

// Kind 0 renders the wrapped composable; any other kind shows an icon button that runs the wrapped action.
class SectionLambda(
    val content: Function<*>,
    val kind: Int
) {
    /**
     * The cast must match kind: kind 0 expects a composable, any other kind expects a plain
     * action.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> (content as @Composable () -> Unit)()
            else -> {
                val action = content as () -> Unit
                // Keyed on action so onClick keeps its identity across recompositions until the
                // action changes.
                val onClick = remember(action) { { action() } }
                IconButton(onClick = onClick, content = iconButtonContent)
            }
        }
    }
}
