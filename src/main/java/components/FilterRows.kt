/*
 * Renders two kinds of filter controls: a switch row for an on/off item and a labelled number
 * counter. Neither keeps state; each reports changes through its callback, so the caller holds the
 * value.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.filter.FilterItem.SwitchGroup.SwitchItem
import app.theme.LocalAppColors
import app.theme.LocalTypography

/** A filter's on/off row (a switch group's item): its title and description, then its switch. */
@Composable
fun FilterItem(modifier: Modifier, item: SwitchItem, onToggle: (Boolean) -> Unit) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 gives the texts the spare width and keeps the switch at the row's end.
        Column(Modifier.weight(1f)) {
            Text(item.title, style = LocalTypography.current.bodyMd, color = LocalAppColors.current.textPrimary)
            // A null description leaves only the title, so the row shrinks to one line of text.
            item.description?.let { Text(it, style = LocalTypography.current.bodySm, color = LocalAppColors.current.textSecondary) }
        }
        Switch(checked = item.isChecked, onCheckedChange = onToggle)
    }
}

/** A filter's counter (a number selector): from 0 up to [maximumSelectableNumber] when it has one. */
@Composable
fun NumberPicker(label: String, description: String?, value: Int, maximumSelectableNumber: Int?, onEditFilter: (Int) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Text(label, style = LocalTypography.current.buttonMd)
        description?.let { Text(it, style = LocalTypography.current.bodySm, color = LocalAppColors.current.textSecondary) }
        // A null maximum widens the range to 0..Int.MAX_VALUE; a maximum of 3 gives 0..3.
        picker.NumberPicker(Modifier.fillMaxWidth(), Int::toString, value, onEditFilter, 0..(maximumSelectableNumber ?: Int.MAX_VALUE))
    }
}
