/*
 * An icon button that calls onClear, with AutoCompleteIconContent choosing its glyph from text.
 */
package search.ui

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun AutoCompleteAppBarContent(text: String, onClear: () -> Unit) {
    IconButton(onClick = onClear) {
        AutoCompleteIconContent(text)
    }
}
