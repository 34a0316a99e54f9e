/*
 * Renders a labelled selection field: a label cell on the left and a value cell on the right that
 * opens a menu of the list items when tapped. Whether the menu is open is kept in local state, but
 * the chosen item is hoisted to the caller. Picking an entry only reports it through
 * onSelectionChanged and closes the menu, so the shown value changes only once the caller passes
 * it back as selectedItem. The enabled flag gates tapping, recolors both cells' borders and shows
 * or hides the optional supporting text.
 */
package app.booking.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import app.icons.ArrowDown
import app.itemmodels.DropdownItemData
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.body
import app.ui2.scrollbar
import app.util.formatText

@Composable
fun DropdownField(
    modifier: Modifier = Modifier,
    label: String,
    list: ArrayList<DropdownItemData>,
    placeholder: String,
    enabled: Boolean,
    supportingText: String?,
    selectedItem: DropdownItemData?,
    onSelectionChanged: (DropdownItemData?) -> Unit
) {
    // Open state is remembered only in this composition, so the menu starts closed whenever the
    // field enters composition.
    var expanded by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // Arrow icon turns upside down while the menu is open
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = "Rotation animation"
    )

    Column(
        modifier = modifier
    ) {
        // While the field is enabled, a tap anywhere in the 44dp row toggles the menu.
        Row(
            modifier = Modifier
                .height(44.dp)
                .clickable(enabled = enabled) { expanded = !expanded }
        ) {

            // Weights 2 and 7 give the label two ninths of the row width and the value cell seven
            // ninths. Rounding only the outer corners makes the two bordered cells read as one
            // field.
            Box(
                modifier = Modifier
                    .weight(2f)
                    .fillMaxHeight()
                    .border(
                        1.dp,
                        if (!enabled) LocalAppColors.current.primary else LocalAppColors.current.accent,
                        RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = label,
                    color = if (!enabled) LocalAppColors.current.primary else LocalAppColors.current.accent,
                    style = LocalAppTypography.current.body
                )
            }

            Row(
                modifier = Modifier
                    .weight(7f)
                    .fillMaxHeight()
                    .border(
                        1.dp,
                        if (!enabled) LocalAppColors.current.outline else LocalAppColors.current.accent,
                        RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With nothing selected, the placeholder is shown in the secondary text color and
                // the smaller body style. Otherwise the selected title is passed through
                // formatText first. Weight 1f lets this text take all the space the arrow does not
                // use.
                Text(
                    text = selectedItem?.title?.let { formatText(it) } ?: placeholder,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    color = if (selectedItem == null) LocalAppColors.current.textSecondary else LocalAppColors.current.primary,
                    style = if (selectedItem == null) LocalAppTypography.current.bodySm else LocalAppTypography.current.body
                )

                Icon(
                    imageVector = ArrowDown,
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(rotation)
                        .padding(horizontal = 10.dp)
                )

                // The menu is declared inside the value cell, so it is positioned relative to that
                // cell. Its height is capped at 250dp, and the scrollbar modifier is driven by
                // listState.
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    modifier = Modifier
                        .heightIn(max = 250.dp)
                        .wrapContentHeight()
                        .animateContentSize()
                        .scrollbar(listState)
                ) {
                    // Entries appear in list order and show each title as is, without formatText.
                    // A tap reports the item first and then closes the menu.
                    list.forEach { item ->
                        DropdownMenuItem(
                            text = { Text(text = item.title) },
                            onClick = {
                                onSelectionChanged(item)
                                expanded = false
                            }
                        )
                    }
                }
            }
        }

        // Null, empty or whitespace-only supporting text adds nothing; otherwise the text animates
        // in and out as enabled changes instead of being removed outright.
        if (!supportingText.isNullOrBlank()) {
            AnimatedVisibility(visible = enabled) {
                Text(
                    text = supportingText,
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                )
            }
        }
    }
}
