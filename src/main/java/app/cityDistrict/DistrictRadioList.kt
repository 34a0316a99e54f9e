/*
 * Lays out every district as a full-width radio button in a top-aligned column and marks the one
 * whose itemId matches the selected item; tapping a row calls onSelect with it.
 */
package app.cityDistrict

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filters.FilterItem
import app.ui2.SelectableRadioButton

// District radio list rendering with simple single select
@Composable
fun AnimatedVisibilityScope.DistrictRadioList(
    items: List<FilterItem>,
    selected: FilterItem?,
    onSelect: (FilterItem) -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // When selected is null, let yields null and == true turns it into false, so no row is
        // marked. Otherwise rows match by itemId, not by equality.
        items.forEach { item ->
            val isSelected = selected?.let { it.itemId == item.itemId } == true
            SelectableRadioButton(
                isSelected,
                { onSelect(item) },
                Modifier.fillMaxWidth(),
                false,
                null,
                null,
            ) {
                RadioButtonContent(item)
            }
            // Each row is followed by an 8dp gap and the column by a further 16dp, so 24dp follow
            // the last row.
            Spacer(Modifier.height(8.dp))
        }
        Spacer(Modifier.height(16.dp))
    }
}
