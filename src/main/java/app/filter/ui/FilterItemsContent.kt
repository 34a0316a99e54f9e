/*
 * Renders one entry of a lazy filter list as Compose UI, choosing a widget by the entry's
 * FilterItem subtype. Each interactive branch builds an updated copy of its entry, passes it to
 * filter on the current list and writes the result back into the shared MutableState, so the
 * screen recomposes with the new selection. Range, switch and number entries get their change
 * handlers from helper functions. Radio and checkbox entries compute their new item lists inline.
 */
package app.filter.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.filter.FilterItem
import app.filter.FilterItem.Checkbox.CheckboxItem
import app.filter.filter
import app.theme.LocalAppColors
import app.theme.ThemeDefaults
import app.map.EditRangeFilter
import components.NumberPicker
import app.map.FilterRangeSlider
import app.map.ItemSection

@Composable
fun LazyItemScope.FilterItemsContent(
    items: List<FilterItem>,
    enabled: Boolean,
    state: MutableState<List<FilterItem>>,
    it: Int,
) {
    // The index must lie within items or the lookup throws. The spacer below is emitted for every
    // subtype, even those whose branch draws nothing.
    val item = items[it]
    Spacer(Modifier.height(8.dp))

    when (item) {
        is FilterItem.RangeSliderItem -> {
            // Both bounds of the range must be present. If either is null, the slider and its
            // divider are skipped entirely.
            if (item.valueRange?.start != null && item.valueRange?.endInclusive != null) {
                EditRangeFilter(
                    modifier = Modifier,
                    filter = item,
                    unit = stringResource(R.string.activity_build_start_price),
                    enabled = enabled,
                    onValueChange = updateFilterState(state)
                )
                Divider()
            }
        }

        is FilterItem.SwitchGroup -> {
            item.title?.let {
                Text(
                    text = it,
                    style = ThemeDefaults.LocalTypography.current.buttonMd,
                )
            }
            item.description?.let {
                Text(
                    modifier = Modifier.padding(horizontal = 6.dp),
                    text = it,
                    color = LocalAppColors.current.textSecondary,
                    style = ThemeDefaults.LocalTypography.current.bodySm,
                )
            }
            // Each switch gets its own toggle handler, built from both the switch and its parent
            // group, and is followed by a 10 dp gap.
            for (item2 in item.items) {
                components.FilterItem(
                    modifier = Modifier,
                    item = item2,
                    onToggle = onChangeFilterHandler(item2, item, state)
                )
                Spacer(Modifier.height(10.dp))
            }
            Divider()
        }

        is FilterItem.NumberSelector -> {
            NumberPicker(
                label = item.title,
                description = item.description,
                value = item.value,
                maximumSelectableNumber = item.maximumSelectableNumber,
                onEditFilter = replaceAttributeHandler(item, state)
            )
            Divider()
        }

        is FilterItem.RadioGroup -> {
            // Selection is a toggle with at most one choice: the tapped value flips and every
            // other value is cleared. With A selected, tapping A leaves nothing selected, while
            // tapping B selects only B.
            FilterRangeSlider(
                modifier = Modifier,
                title = item.title ?: "",
                items = item.items,
                onSelected = {
                    val updatedItems = item.items.map { item1 ->
                        item1.copy(isSelected = if (item1.value == it.value) !item1.isSelected else false)
                    }
                    state.value = state.value.filter(item.copy(items = updatedItems))
                }
            )
            Spacer(Modifier.height(10.dp))
            Divider()
        }

        is FilterItem.Checkbox -> {
            // Handles a tap on either a top-level option or a nested sub-option, matched by value,
            // and stores the rebuilt group in state.
            val onCheck = { checkboxItem: CheckboxItem ->
                val updatedItems = item.items.map { item1 ->
                    if (item1.value == checkboxItem.value) {
                        item1.copy(
                            isChecked = !item1.isChecked,
                            items = if (item1.isChecked) {
                                // item1.isChecked here is still the value before the flip.
                                // Unchecking a parent therefore also clears all its sub-options,
                                // while checking it keeps their states. A null sub-option list
                                // stays null.
                                item1.items?.map {
                                    it.copy(
                                        isChecked = false
                                    )
                                }
                            } else item1.items
                        )
                    } else {
                        // For a parent that does not match, only a sub-option with the tapped
                        // value is flipped, and the parent's own flag is left unchanged.
                        item1.copy(
                            items = item1.items?.map {
                                if (it.value == checkboxItem.value) {
                                    it.copy(
                                        isChecked = !it.isChecked
                                    )
                                } else {
                                    it
                                }
                            }
                        )
                    }
                }
                state.value = state.value.filter(item.copy(items = updatedItems))
            }
            ItemSection(
                modifier = Modifier.padding(horizontal = 16.dp),
                title = item.title,
                items = item.items,
                onItemCheckedChange = onCheck)
            Divider()
        }

        is FilterItem.DateRange -> {}
        is FilterItem.PersonCount -> {}
        is FilterItem.City -> {

        }
        is FilterItem.CityDistrict -> {}
        is FilterItem.QuickFilter -> {}
        is FilterItem.BoundLocation -> {}
        is FilterItem.Sort -> {}
        // These subtypes show only the leading spacer.
        FilterItem.Divider -> {}
    }

}
