package app.search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.datepicker2.CalendarBottomSheet
import app.filter.FilterItem
import app.filter.Room2
import app.filter.SortOption
import app.filter.ui.FilterItemsContent
import app.map.SelectorItem
import app.sort.SortBottomSheet
import app.theme.LocalAppColors
import app.theme.LocalTypography
import components.SheetHeader
import search.ui.personcount.SelectPersonCountBottomSheet

/*
 * The chips, sheets and room cards that SearchV2Screen (the search screen of another version, which
 * nothing opens) calls in these forms, written from its calls on the built SearchState and
 * SearchEvent: each sheet hands its picks to the view model as the built search screen's sheets do.
 */

/** The filters chip: the filter icon, with its label until the row has scrolled. */
@Composable
fun LazyItemScope.MoreFiltersChip(isCompact: Boolean, onClick: () -> Unit) {
    SelectorItem.ItemRow(
        SearchComposableLambdas.filterIcon,
        if (isCompact) "" else stringResource(R.string.room_filter_button_text),
        false,
        false,
        null,
        onClick,
        onClear = onClick
    )
}

/** The sort chip: the current order's label, selected once it is not the default order. */
@Composable
fun LazyItemScope.SortChip(state: SearchState, onClick: () -> Unit) {
    app.map.SortChip(state.sortType.label, state.sortType != SortOption.CyvimexSuggestions, onClick)
}

/** The guests chip: selected with the picked count shown; its clear opens the sheet again. */
@Composable
fun LazyItemScope.GuestsChip(state: SearchState, onClick: () -> Unit) {
    SelectorItem.ItemRow(
        SearchComposableLambdas.topBarIcon,
        stringResource(R.string.person_count_filter_button_text),
        state.selectedPersonCount != null,
        false,
        state.selectedPersonCount,
        onClick,
        onClear = onClick
    )
}

/** The price chip: the price filter's title, selected once its range is narrowed. */
@Composable
fun LazyItemScope.PriceChip(state: SearchState, onClick: () -> Unit) {
    val range = state.filters.getOrNull()?.firstOrNull { it is FilterItem.RangeSliderItem } as? FilterItem.RangeSliderItem
    app.map.SortChip(
        range?.title ?: stringResource(R.string.search_v2_price_title),
        range != null && range.selectedValue != range.valueRange,
        onClick
    )
}

@Composable
fun SortSheetContent(state: SearchState, onAction: (SearchEvent) -> Unit, onDismiss: () -> Unit) {
    SortBottomSheet(
        state.sortType,
        onSortOptionClick = {
            onAction(SearchEvent.SetSortType(it))
            onDismiss()
        },
        dismiss = onDismiss,
    )
}

/** The date sheet: the picked nights set the search's range, a cleared pick drops it. */
@Composable
fun DateSheetContent(state: SearchState, isKeyboard: Boolean, onAction: (SearchEvent) -> Unit, onDismiss: () -> Unit) {
    CalendarBottomSheet(
        state.calendarData, state.dateRange, isKeyboard,
        { range -> onAction(if (range == null) SearchEvent.ResetSelectedDateRange else SearchEvent.SetSelectedDateRange(range)) },
        { onAction(SearchEvent.ResetSelectedDateRange) },
        { onAction(SearchEvent.CollapseDistricts) },
        onDismiss
    )
}

@Composable
fun GuestsSheetContent(state: SearchState, onAction: (SearchEvent) -> Unit, onDismiss: () -> Unit) {
    SelectPersonCountBottomSheet(
        state.selectedPersonCount,
        { onAction(SearchEvent.SetPersonCountFilter(it)) },
        { onAction(SearchEvent.ApplyFilters) },
        onDismiss
    )
}

/** The stay type sheet: the search's single-choice filters. */
@Composable
fun TypeSheetContent(state: SearchState, onAction: (SearchEvent) -> Unit, onDismiss: () -> Unit) {
    FilterKindSheet(state, stringResource(R.string.search_v2_type_title), { it is FilterItem.RadioGroup }, onAction, onDismiss)
}

/** The amenities sheet: the search's check and switch filters. */
@Composable
fun AmenitiesSheetContent(state: SearchState, onAction: (SearchEvent) -> Unit, onDismiss: () -> Unit) {
    FilterKindSheet(
        state, stringResource(R.string.room_filter_title),
        { it is FilterItem.Checkbox || it is FilterItem.SwitchGroup || it is FilterItem.NumberSelector }, onAction, onDismiss
    )
}

/** The price sheet: the given range filter of the search. */
@Composable
fun PriceSheetContent(state: SearchState, filter: FilterItem.RangeSliderItem, onAction: (SearchEvent) -> Unit, onDismiss: () -> Unit) {
    FilterKindSheet(state, filter.title, { it == filter }, onAction, onDismiss)
}

/** The search's filters that [keep] takes, a row each; apply sends all filters with the edits. */
@Composable
private fun FilterKindSheet(
    state: SearchState,
    title: String,
    keep: (FilterItem) -> Boolean,
    onAction: (SearchEvent) -> Unit,
    onDismiss: () -> Unit,
) {
    val filters = state.filters.getOrNull().orEmpty()
    val edited = remember(filters) { mutableStateOf(filters) }
    val shown = remember(filters) { filters.indices.filter { keep(filters[it]) } }
    Column(Modifier.fillMaxWidth()) {
        SheetHeader({ Text(title) }) {
            IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = null) }
        }
        LazyColumn(Modifier.weight(1f, fill = false).padding(horizontal = 16.dp)) {
            items(shown) { FilterItemsContent(edited.value, true, edited, it) }
        }
        TextButton(
            onClick = {
                onAction(SearchEvent.SetFilters(edited.value))
                onDismiss()
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) { Text(stringResource(R.string.room_filter_apply)) }
    }
}

/** One found room of the list: name, city, capacity, rating and price, its favourite, video and tour. */
@Composable
fun RoomListItem(
    room: Room2,
    isFavorite: Boolean,
    onClick: () -> Unit,
    onVideoClick: (String) -> Unit,
    onVirtualTourClick: (String) -> Unit,
    onFavoriteClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    val typography = LocalTypography.current
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .border(1.dp, colors.border, RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .padding(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(room.roomName, Modifier.weight(1f), style = typography.bodyLg, color = colors.textPrimary, maxLines = 1)
            IconButton(onClick = onFavoriteClick) {
                Icon(if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, contentDescription = null)
            }
        }
        Text(
            stringResource(R.string.search_room_summary, room.cityFaName ?: "", room.personCapacity, room.rate ?: 0.0, room.commentsCount),
            style = typography.bodySm,
            color = colors.textSecondary
        )
        Text(stringResource(R.string.search_room_price, room.totalPrice), style = typography.bodyMd, color = colors.textPrimary)
        Row {
            room.videoUrl?.takeIf { it.isNotBlank() }?.let { url ->
                TextButton(onClick = { onVideoClick(url) }) { Text(stringResource(R.string.search_room_video)) }
            }
            room.virtualTourUrl?.takeIf { it.isNotBlank() }?.let { url ->
                TextButton(onClick = { onVirtualTourClick(url) }) { Text(stringResource(R.string.search_room_virtual_tour)) }
            }
        }
    }
}

/** The map's card of the picked room, with its favourite and a close that drops the pick. */
@Composable
fun RoomCard(
    modifier: Modifier,
    cityName: String,
    title: String,
    imageUrl: String,
    rating: Float,
    ratingCount: Int,
    basePrice: Int,
    finalPrice: Int,
    capacity: Int,
    bedRoomCount: Int,
    hasAirportShuttle: Boolean,
    isInstantBook: Boolean,
    discount: Int,
    featureIcons: List<Any>?,
    isNew: Boolean,
    extraCapacity: Int,
    isFavorite: Boolean,
    onFavoriteClick: () -> Unit,
    onClose: () -> Unit,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    val typography = LocalTypography.current
    Column(
        modifier
            .fillMaxWidth()
            .border(1.dp, colors.border, RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .padding(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), style = typography.bodyLg, color = colors.textPrimary, maxLines = 1)
            IconButton(onClick = onFavoriteClick) {
                Icon(if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, contentDescription = null)
            }
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) }
        }
        Text(
            stringResource(R.string.search_room_summary, cityName, capacity, rating.toDouble(), ratingCount),
            style = typography.bodySm,
            color = colors.textSecondary
        )
        Spacer(Modifier.height(4.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (discount > 0 && basePrice != finalPrice) {
                Text(stringResource(R.string.search_room_price, basePrice), style = typography.bodySm, color = colors.textSecondary)
            }
            Text(stringResource(R.string.search_room_price, finalPrice), style = typography.bodyMd, color = colors.textPrimary)
        }
    }
}

/**
 * The empty result's message in the form EmptyFilterResultItem calls `Button` (app.compose2's
 * message with its button, here with an icon and a description): the icon, the title, the
 * description and the button that clears the filters.
 */
@Composable
fun Button(text: String, icon: ImageVector, description: String, onClick: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(icon, contentDescription = null)
        Spacer(Modifier.height(16.dp))
        Text(text, style = LocalTypography.current.bodyLg, color = LocalAppColors.current.textPrimary, textAlign = TextAlign.Center)
        Text(description, style = LocalTypography.current.bodySm, color = LocalAppColors.current.textSecondary, textAlign = TextAlign.Center)
        TextButton(onClick = onClick) { Text(stringResource(R.string.search_clear_filters)) }
    }
}

/** The quick filter bar's toggle (RoomsListItemsContent): a picked quick filter is switched on or off. */
class SearchSelectedItemHandler(private val viewModel: SearchRoomsViewModel) : (app.filters.QuickFilters) -> Unit {
    override fun invoke(filter: app.filters.QuickFilters) {
        viewModel.onEvent(SearchEvent.SetQuickFilter(filter))
    }
}
