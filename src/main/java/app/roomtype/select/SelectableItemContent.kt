package app.roomtype.select

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.room2.RoomAttribute
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.ui2.OtgCheckbox

/**
 * Builds the lazy-list row of each rent type: a rent type is picked by its attributeValueId (as
 * text, the form the room's attribute keeps it in). As with the room type rows, showError switches
 * the rows to the accent colour.
 */
fun SelectableItemContent(
    items: List<RoomAttribute.AttributeValue>,
    selectedName: String?,
    showError: Boolean,
    onSelect: (String) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val name = item.attributeValueId.toString()
    val colors = LocalOtgColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect(name) }
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        OtgCheckbox(
            checked = name == selectedName,
            onCheckedChange = null,
            colors = if (showError) CheckboxDefaults.colors(checkedColor = colors.accent) else CheckboxDefaults.colors(checkedColor = colors.primary),
        )
        Spacer(Modifier.width(6.dp))
        Text(
            text = item.attributeValueName.orEmpty(),
            color = if (showError) colors.accent else colors.primary,
            style = LocalTypography.current.bodyMd,
        )
    }
}
