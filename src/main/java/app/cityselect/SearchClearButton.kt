/*
 * Renders the full-width secondary button that clears the search through onSearchChange and then
 * calls onDone.
 */
package app.cityselect

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ButtonWithColors

@Composable
fun ColumnScope.SearchClearButton(
    onSearchChange: (String) -> Unit,
    onDone: () -> Unit
) {
    // The handler is rebuilt on each recomposition, so it always captures the latest callbacks.
    ButtonWithColors(
        onClick = ClearSearchAction(onSearchChange, onDone),
        modifier = Modifier.fillMaxWidth(),
        text = OtgSecondaryTextLambda
    )
}
