/*
 * A horizontally scrolling row of five chips: city, dates, guests, sort and room filters. Most
 * chips read `state` directly during composition. The sort chip's selection goes through a derived
 * state, so it changes only when the sort order crosses the default. Clear actions send
 * SearchEvents to `navigator`, while chip clicks launch coroutines in `callbacks`. The city and
 * guests chips show the selected count as their badge, and the date and sort chips are drawn by
 * ItemContent and StickyHeaderContent.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.common.result.Result2
import app.filter.SortOption
import app.map.SelectorItem
import app.theme.LocalAppColors
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The sticky filter bar above the results: city, dates, guests, sort and the other filters. Each
 * chip opens its own sheet by expanding that sheet's state in callbacks.
 */
@Composable
fun LazyItemScope.SearchStickyHeaderContent(
    state: SearchState,
    navigator: SearchRoomsViewModel,
    callbacks: CoroutineScope,
    cityFilterState: SwipeableState,
    dateRangeState: SwipeableState,
    personCountState: SwipeableState,
    sortState: SwipeableState,
    roomFilterState: SwipeableState,
) {
    // `remember` below runs its block only once, so it would otherwise keep the first `state`;
    // this holder always has the newest state for the derived value to read.
    val currentState = rememberUpdatedState(state)
    // The sort chip is selected once the order differs from the default suggestion order.
    val sortSelected = remember { derivedStateOf { currentState.value.sortType != SortOption.CyvimexSuggestions } }
    // The background comes before horizontalScroll, so it fills the visible width. The padding
    // comes after it, so the 16 dp inset is part of the scrolled content and moves with the chips.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.backgroundColor)
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Null lists count as 0. For example, 2 cities and 1 province give 3, so the chip is
        // selected with badge 3. A total of 0 gives an unselected chip with a null badge.
        val cityCount = (state.selectedCities?.size ?: 0) + (state.selectedProvinces?.size ?: 0)
        // The loading flag is true while `state.cities` is Result2.Loading. Clearing sends empty
        // lists for both cities and provinces.
        SelectorItem.ItemRow(
            SearchComposableLambdas.selectCityIcon,
            stringResource(R.string.city_filter_button_text),
            cityCount > 0,
            state.cities is Result2.Loading,
            if (cityCount > 0) cityCount else null,
            { callbacks.launch { cityFilterState.expand() } },
            onClear = { navigator.onEvent(SearchEvent.SetCityFilter(emptyList(), emptyList())) })
        // The date chip gets the whole state, an opener for the date sheet, and the navigator.
        ItemContent(state, { callbacks.launch { dateRangeState.expand() } }, navigator)
        // The selected flag and the badge both come from selectedPersonCount. The loading flag is
        // fixed to false.
        SelectorItem.ItemRow(
            SearchComposableLambdas.topBarIcon,
            stringResource(R.string.person_count_filter_button_text),
            state.selectedPersonCount != null,
            false,
            state.selectedPersonCount,
            { callbacks.launch { personCountState.expand() } },
            onClear = { navigator.onEvent(SearchEvent.ClearFilters) })
        // The derived State holder is passed itself, not its current Boolean.
        StickyHeaderContent(state, { callbacks.launch { sortState.expand() } }, sortSelected)
        // This chip is never selected or loading, has no badge, and its clear does nothing.
        SelectorItem.ItemRow(
            SearchComposableLambdas.filterIcon,
            stringResource(R.string.room_filter_button_text),
            false,
            false,
            null,
            { callbacks.launch { roomFilterState.expand() } },
            onClear = {})
    }
}
