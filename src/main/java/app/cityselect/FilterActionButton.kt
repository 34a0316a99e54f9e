/*
 * Composable that draws a selectable chip, passing its modifier, text, selection state and click
 * handler straight through.
 */
package app.cityselect

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun FilterActionButton(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    selectableChip(
        modifier = modifier,
        onClick = onClick,
        text = text,
        isSelected = isSelected,
    )
}
