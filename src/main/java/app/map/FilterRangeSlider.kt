/*
 * Shows a title above a horizontally scrolling row of chips, one chip per radio item, and draws
 * selected items in the variant chip role. It keeps no selection state of its own. A tap only
 * passes the item to onSelected, so the caller must supply an updated items list before the
 * highlight moves.
 */
package app.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filter.FilterItem
import app.theme.LocalTypography

@Composable
fun FilterRangeSlider(
    modifier: Modifier,
    title: String,
    items: List<FilterItem.RadioGroup.RadioItem>,
    onSelected: (FilterItem.RadioGroup.RadioItem) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            style = LocalTypography.current.buttonMd,
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each chip reads its own isSelected flag, so several chips can appear selected at
            // once if the list marks more than one item.
            items(items) { item ->
                Chip(
                    text = item.title,
                    role = if (item.isSelected) Chip.Role.Variant else Chip.Role.Default,
                    onClick = { onSelected(item) }
                )
            }
        }
    }
}
