/*
 * Stacks one radio button per option in a column, each followed by an 8dp gap and then a final
 * 16dp gap, and sends the tapped option to onSelect.
 */
package app.cityselect

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filters.FilterItem
import app.ui.OtgRadioButton

@Composable
fun AnimatedVisibilityScope.OptionList(
    options: List<FilterItem>,
    selected: FilterItem?,
    onSelect: (FilterItem) -> Unit
) {
    Column {
        for (option in options) {
            // A button is checked only when its itemId equals the selection's itemId, so a null
            // selection checks none and shared itemIds check several.
            OtgRadioButton(
                selected = selected != null && option.itemId == selected.itemId,
                onClick = { onSelect(option) },
                modifier = Modifier.fillMaxWidth(),
                false,
                null,
                null
            ) { RadioOptionContent(option) }
            Spacer(Modifier.height(8.dp))
        }
        Spacer(Modifier.height(16.dp))
    }
}
