/*
 * Draws the horizontal row of quick-filter chips. FilterBar walks the filter list and, from each
 * item's filterType, works out the chip's label, its selected state and its click action, then
 * renders a FilterChip. Clicks reach the caller's callbacks through FilterClickAction or
 * ItemSelectAction. No selection state is kept here: selectedFilter and selectedQuickFilters come
 * from the caller, so chips change only when the caller passes new values.
 */
package app.map

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.filters.FilterItem
import app.filters.FilterSelection
import app.filters.QuickFilters
import app.icons.CloseCircle
import common.RemoteImage
import app.theme.LocalAppColors
import app.theme.LocalTypography

/**
 * Pill-shaped chip with an image, a label and, when selected, a close icon that fades in and out.
 */
@Composable
fun FilterChip(
    imageUrl: String?,
    label: String,
    onClick: () -> Unit,
    selected: Boolean
) {
    val colors = LocalAppColors.current
    // animateContentSize animates the width change when the close icon or the label appears or
    // goes away. background and border come before clip and clickable, so the click ripple stays
    // inside the circle. The last padding comes after clickable, so the horizontal padding counts
    // as part of the touch area.
    Row(
        modifier = Modifier
            .animateContentSize()
            .padding(top = 8.dp)
            .then(
                // Selected chips are filled, the others only get an outline
                if (selected) Modifier.background(colors.chipSelectedBackground, CircleShape)
                else Modifier.border(1.dp, colors.chipBorder, CircleShape)
            )
            .clip(CircleShape)
            .clickable { onClick() }
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RemoteImage(imageUrl ?: "", Modifier.size(20.dp))
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            label,
            style = if (selected) LocalTypography.current.chipLabelSelected
            else LocalTypography.current.chipLabel
        )
        Spacer(modifier = Modifier.width(4.dp))
        AnimatedVisibility(visible = selected, enter = fadeIn(), exit = fadeOut()) {
            Icon(
                CloseCircle,
                null,
                Modifier.size(16.dp)
            )
        }
    }
}

/**
 * The selection is passed in two forms: selectedFilter for single-select filters and
 * selectedQuickFilters for toggle filters. Clicks are reported through three callbacks and never
 * change state here.
 */
@Composable
fun FilterBar(
    name: String,
    filters: List<QuickFilters>,
    selectedQuickFilters: List<QuickFilters>,
    selectedFilter: FilterItem?,
    onToggleFilterButtonClick: (QuickFilters) -> Unit,
    onSingleSelectFilterButtonClick: (QuickFilters) -> Unit,
    onRemoveSelectedCityDistrict: () -> Unit,
) {
    LazyRow(
        contentPadding = PaddingValues(start = 16.dp)
    ) {
        items(filters) { item ->

            when (item.filterType) {
                is FilterSelection.SingleSelectFilter -> {
                    // The same selectedFilter is used for every single-select item in the row, so
                    // if there are several, they all show the same label and selected state.
                    val filterState = selectedFilter
                    FilterChip(
                        item.iconUrl ?: "",
                        if (filterState != null) {
                            // Once a value is chosen, the chip shows that value's name instead of
                            // the filter's own. With none chosen, an item with faName "A" and name
                            // "B" shows "A B".
                            filterState.faName
                        } else {
                            "${item.faName} $name"
                        },
                        remember(filterState, onRemoveSelectedCityDistrict, onSingleSelectFilterButtonClick, item) {
                            FilterClickAction(
                                filterState,
                                onRemoveSelectedCityDistrict,
                                onSingleSelectFilterButtonClick,
                                item
                            )
                        },
                        selected = filterState != null
                    )
                }
                // Matched by equality, not by type. A toggle chip counts as selected when the item
                // is found in selectedQuickFilters, which depends on how QuickFilters defines
                // equality.
                FilterSelection.NoSelectionFilter -> {
                    FilterChip(

                        (item.iconUrl) ?: "",
                        item.faName,
                        remember(onToggleFilterButtonClick, item) {
                            ItemSelectAction(onToggleFilterButtonClick, item)
                        },
                        selectedQuickFilters.contains(item)
                    )
                }
                else -> {}
            }
            // Added after every item, including filter types that draw no chip, so such items
            // still leave a 4.dp gap.
            Spacer(Modifier.width(4.dp))
        }
    }
}
