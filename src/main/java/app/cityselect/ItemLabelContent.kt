/*
 * Confirm icon button, disabled while the selected text is empty or only whitespace, whose click
 * goes through an ActionAdapter.
 */
package app.cityselect

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common.ActionAdapter

@Composable
fun ItemLabelContent(selected: String, reached: (Nothing) -> Unit) {
    // The adapter is rebuilt only when the callback changes.
    val onClick = remember(reached) { ActionAdapter(1, reached) }
    IconButton(
        onClick = onClick,
        enabled = !selected.isBlank(),
        content = PickerButtonContent.confirm
    )
}
