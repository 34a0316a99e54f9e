package app.filter.ui

import androidx.compose.runtime.MutableState
import app.filter.FilterItem
import app.filter.filter

/** The price editor's answer: its range replaces the filter of its section. */
fun updateFilterState(state: MutableState<List<FilterItem>>): (FilterItem.RangeSliderItem) -> Unit = { state.value = state.value.filter(it) }

/** A switch of [group]: [item] takes the new value, the group replaces its section's. */
fun onChangeFilterHandler(item: FilterItem.SwitchGroup.SwitchItem, group: FilterItem.SwitchGroup, state: MutableState<List<FilterItem>>): (Boolean) -> Unit = { checked ->
    state.value = state.value.filter(group.copy(items = group.items.map { if (it == item) it.copy(isChecked = checked) else it }))
}

/** A counter's new value replaces its section's. */
fun replaceAttributeHandler(item: FilterItem.NumberSelector, state: MutableState<List<FilterItem>>): (Int) -> Unit = { value ->
    state.value = state.value.filter(item.copy(value = value))
}
