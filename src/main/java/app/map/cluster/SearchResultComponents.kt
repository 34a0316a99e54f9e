/*
 * Builds the search result sheet from Compose parts. RoomsList stacks a LazyColumn of header rows,
 * room rows and a paging footer under an overlay that shows the empty, error or loading screen
 * while no rooms are loaded. A layout-info snapshot flow, mapped through EndReachedFlow and
 * filtered to rising true values, asks for the next page. The other composables draw pieces of
 * that sheet: quick filters, an agency dial chip, a location card, a result count with a sort
 * button, and a search-around-location toggle. All state comes in as parameters, and every user
 * action goes out through callbacks.
 */
package app.map.cluster

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.common.error.errorMessage
import app.common.result.PagedState
import app.common.text.formatNumber
import app.common.text.localizeDigits
import app.emptystate.EmptyStateView
import app.filters.FilterItem
import app.filters.QuickFilters
import app.housing.ui.ResultFilterState
import app.icons.FilterEmptyState
import app.icons.PinLocation
import app.placeholder.loadingPlaceholder
import app.theme.AppButton
import app.theme.AppTextButton
import app.theme.Dimens
import app.theme.LocalAppColors
import app.theme.LocalAppShapes
import app.theme.LocalTypography
import app.ui2.AppSwitch
import app.ui2.BottomSheetIndicator
import app.ui2.ErrorScreen
import app.ui2.FullScreenLoading
import app.ui2.GlideImage
import icons2.TelephoneIcon
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import search.result.SearchResultState

/**
 * Shows the quick filters in a horizontal lazy row. Each item receives the same title, active
 * state and callbacks, so it decides on its own how to show itself.
 */
@Composable
fun FilterRow(
    title: String?,
    filters: List<QuickFilters>,
    activeFilters: ResultFilterState,
    activeFilter: FilterItem?,
    onToggleFilterButtonClick: (QuickFilters) -> Unit,
    onSingleSelectFilterButtonClick: (QuickFilters) -> Unit,
    onRemoveSelectedCityDistrict: () -> Unit
) {
    // Padding is added only at the start, so the row lines up with the 16 dp content edge and
    // scrolls flush to the trailing edge.
    LazyRow(
        contentPadding = PaddingValues(start = 16.dp)
    ) {
        items(filters) { filter ->
            QuickFilterItem(
                filter = filter,
                title = title,
                activeFilter = activeFilter,
                activeFilters = activeFilters,
                onToggleFilterButtonClick = onToggleFilterButtonClick,
                onSingleSelectFilterButtonClick = onSingleSelectFilterButtonClick,
                onRemoveSelectedCityDistrict = onRemoveSelectedCityDistrict
            )
        }
    }
}

/**
 * Draws the result list and the overlay for empty, error and loading states. It also requests more
 * pages when the end of the list comes into view.
 */
@Composable
fun RoomsList(
    modifier: Modifier,
    resultState: SearchResultState,
    activeFiltersState: ResultFilterState,
    onRoomClick: (Long) -> Unit,
    onFavoriteClick: (Long) -> Unit,
    onToggleAroundLocation: (Boolean) -> Unit,
    onRetryFetchClick: () -> Unit,
    onSortingClick: () -> Unit,
    onResetFiltersClick: () -> Unit,
    onLoadMore: () -> Unit,
    state: LazyListState,
    onAgencyDialClicked: (String) -> Unit,
    onToggleFilterButtonClick: (QuickFilters) -> Unit,
    onSingleSelectFilterButtonClick: (QuickFilters) -> Unit,
    onRemoveSelectedCityDistrict: () -> Unit,
    openVideo: (String, String) -> Unit

) {
    Box(modifier = modifier) {
        // Remembering the derived state gives one stable State object, so the LaunchedEffect keyed
        // on it is not restarted on recomposition.
        val layoutInfo = remember {
            derivedStateOf { state.layoutInfo }
        }

        // Calls onLoadMore each time the last item of the list becomes visible
        LaunchedEffect(layoutInfo) {
            // distinctUntilChanged keeps only changes of the flag, and filter keeps only true
            // values, so onLoadMore runs on each false-to-true change. If every item fits on
            // screen, the first value is already true, so one load starts at once, and none
            // follows until the flag drops back to false.
            EndReachedFlow(snapshotFlow(ListStateProvider(layoutInfo)))
                .distinctUntilChanged()
                .filter { it }
                .collect(ScrollEndEffect(onScrollEnd = onLoadMore))
        }

        // The first rows (indicator, agency chip, toggle, count, filters) count toward
        // totalItemsCount, so the end check always includes them.
        LazyColumn(
            state = state,
        ) {
            item {
                BottomSheetIndicator()
            }

            // The chip appears only when an agency exists and both its name and phone number are
            // non-empty. Tapping it passes the phone number to onAgencyDialClicked.
            val agencyObj = resultState.agency.value?.data?.agency
            if (agencyObj != null && agencyObj.name.isNotEmpty() && agencyObj.phoneNumber.isNotEmpty()) {
                item {
                    LabeledActionButton(
                        text = agencyObj.name,
                        label = agencyObj.phoneNumber,
                        onClick = { onAgencyDialClicked(agencyObj.phoneNumber) },
                        enabled = true
                    )
                }
            }

            // Stable string keys keep this row's state and position across recompositions when
            // rows above it appear or disappear.
            item(key = "top-badges") {
                AroundLocationToggle(
                    modifier = Modifier,
                    resultState = resultState,
                    activeFiltersState = activeFiltersState,
                    onCheckedChange = onToggleAroundLocation
                )
            }

            val rooms = resultState.rooms
            // The count row also appears during a load with no items yet, so ResultCountLabel can
            // show its loading placeholder. The count it shows comes from resultState.totalCount.
            if (rooms.items.isNotEmpty() || rooms is PagedState.Loading) {
                item(key = "more-info") {
                    ResultCountLabel(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        count = resultState.totalCount,
                        totalCount = rooms.items.size,
                        isLoading = rooms is PagedState.Loading,
                        sorting = activeFiltersState.sorting,
                        onSortingClick = onSortingClick
                    )
                }
            }

            // The filter row is left out entirely when there are no quick filters.
            if (resultState.quickFilters.isNotEmpty()) {
                item {
                    FilterRow(
                        title = resultState.locationName,
                        filters = resultState.quickFilters,
                        activeFilters = activeFiltersState,
                        activeFilter = resultState.activeFilter,
                        onToggleFilterButtonClick = onToggleFilterButtonClick,
                        onSingleSelectFilterButtonClick = onSingleSelectFilterButtonClick,
                        onRemoveSelectedCityDistrict = onRemoveSelectedCityDistrict
                    )
                }
            }

            // Room ids serve as item keys. LazyColumn throws if two rooms share an id, so ids must
            // be unique within the list.
            items(
                items = rooms.items,
                key = { room -> room.id }
            ) { room ->
                RoomListItemChat(
                    roomEntity = room,
                    activeFilters = activeFiltersState,
                    onRoomClick = onRoomClick,
                    onFavoriteClick = onFavoriteClick,
                    openVideo = openVideo
                )
            }

            // The paging footer appears only when some rooms are loaded. With zero rooms, the same
            // states are handled by the overlay below instead.
            if (rooms.items.isNotEmpty()) {
                when (rooms) {
                    is PagedState.Error -> {
                        item {
                            PagingErrorRetryItem(message = rooms.error.message, onRetryClick = onRetryFetchClick)
                        }
                    }

                    is PagedState.Loading -> {
                        item {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator()
                            }
                        }
                    }

                    is PagedState.Idle -> {}

                    is PagedState.Success -> {}
                }
            }
        }

        // The overlay is declared after the LazyColumn inside the Box, so it draws on top of the
        // list. It exists only while no rooms are loaded.
        val rooms = resultState.rooms
        if (rooms.items.isEmpty()) {
            // RoomsLayoutPolicy requires exactly one child whenever any are present, so each
            // branch must emit a single root layout. The Idle branch emits nothing, which gives a
            // zero-size overlay.
            Layout(
                content = {
                    when (rooms) {
                        is PagedState.Success -> {
                            // A successful result with no rooms shows the empty illustration and a
                            // button that calls onResetFiltersClick.
                            EmptyStateView(
                                stringResource(2131888177),
                                FilterEmptyState,
                                stringResource(2131888176),
                                action = {
                                    AppButton(
                                        onClick = onResetFiltersClick,
                                        colors = ButtonDefaults.buttonColors(
                                            containerColor = LocalAppColors.current.primary,
                                            contentColor = LocalAppColors.current.onPrimary
                                        )
                                    ) {
                                        ResetFiltersLabel()
                                    }
                                }
                            )
                        }

                        is PagedState.Error -> {
                            // The error text comes from errorMessage, and the retry action calls
                            // onRetryFetchClick.
                            ErrorScreen(
                                errorMessage(rooms.error),
                                stringResource(2131887658),
                                onRetryFetchClick
                            )
                        }

                        is PagedState.Loading -> {
                            FullScreenLoading()
                        }

                        is PagedState.Idle -> {}
                    }
                },
                modifier = Modifier,
                measurePolicy = RoomsLayoutPolicy
            )
        }
    }

}

/**
 * Draws a pill-shaped chip with an image, a label and, when enabled, a close icon. The enabled
 * flag switches between a filled and an outlined style, and a bold and a plain label.
 */
@Composable
fun LabeledActionButton(
    text: String?,
    label: String,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    Box {
        // The order of the modifiers sets the behavior. The top padding comes before the
        // background, so the gap stays outside the pill. The clip comes before clickable, so the
        // ripple is limited to the circle. The inner padding comes last, so it falls inside the
        // tappable area.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(top = 8.dp)
                .then(
                    if (enabled) {
                        Modifier.background(LocalAppColors.current.surface, CircleShape)
                    } else {
                        Modifier.border(1.dp, LocalAppColors.current.outline, CircleShape)
                    }
                )
                .clip(CircleShape)
                .clickable { onClick() }
                .padding(horizontal = 8.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text argument is passed to GlideImage as its model, so it decides which image
            // loads into the 20 dp slot.
            GlideImage(
                model = text,
                modifier = Modifier.size(20.dp),
                contentDescription = null
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = label,
                style = if (enabled) LocalTypography.current.labelBold else LocalTypography.current.label
            )
            Spacer(Modifier.width(4.dp))
            // The close icon fades in and out with enabled, and not while the chip is disabled.
            AnimatedVisibility(
                visible = enabled,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    }
}

/**
 * Shows a card with the pin icon and a title, a tappable group on the right with a telephone icon
 * and a digits label, and a secondary text line below.
 */
@Composable
private fun LocationInfoRow(
    title: String,
    path: String,
    icon: String,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(LocalAppShapes.current.medium)
            .background(LocalAppColors.current.surface)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 8.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified turns off tinting, so PinLocation keeps its own black and colored
            // fills.
            Icon(
                imageVector = PinLocation,
                contentDescription = null,
                tint = Color.Unspecified
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = title,
                color = LocalAppColors.current.onSurface,
                style = LocalTypography.current.titleSm
            )
            // The weighted spacer takes up the remaining width and pushes the tappable group to
            // the end of the row.
            Spacer(Modifier.weight(1f))
            // The interaction source is remembered across recompositions. With indication set to
            // null, taps show no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            Row(
                modifier = Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    role = Role.Button,
                    onClick = onClick
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = TelephoneIcon,
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSm),
                    tint = LocalAppColors.current.accent
                )
                Spacer(Modifier.width(4.dp))
                // The label is passed through localizeDigits before it is shown.
                Text(
                    text = localizeDigits(icon),
                    color = LocalAppColors.current.accent,
                    style = LocalTypography.current.labelBold
                )
            }
        }
        Spacer(Modifier.height(4.dp))
        Text(
            text = path,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
            color = LocalAppColors.current.secondary,
            style = LocalTypography.current.bodySm
        )
    }
}

/**
 * Shows the formatted result count on the left and the sort button on the right. While loading,
 * both show a placeholder, and sorting is disabled.
 */
@Composable
private fun ResultCountLabel(
    modifier: Modifier,
    count: Int,
    totalCount: Int,
    isLoading: Boolean,
    sorting: ResultFilterState.Sorting,
    onSortingClick: () -> Unit
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Row(
            modifier = Modifier
                .loadingPlaceholder(isLoading)
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // formatNumber(count) fills the argument of the resource string.
            Text(
                text = stringResource(2131888189, formatNumber(count)),
                color = LocalAppColors.current.onSurface,
                style = LocalTypography.current.captionSm,
            )
            Spacer(Modifier.width(4.dp))
        }
        Spacer(Modifier.weight(1f))
        // enabled = !isLoading blocks sort changes while a page is being fetched.
        AppTextButton(
            onClick = onSortingClick,
            modifier = Modifier.loadingPlaceholder(isLoading),
            enabled = !isLoading
        ) {
            SortingButtonContent(sorting)
        }
    }
}

/**
 * Shows a bordered toggle row for searching around the current location. It appears only when
 * resultState.canSearchAroundLocation is true.
 */
@Composable
private fun AroundLocationToggle(
    modifier: Modifier,
    resultState: SearchResultState,
    activeFiltersState: ResultFilterState,
    onCheckedChange: (Boolean) -> Unit,
) {
    val rooms = resultState.rooms
    // Nothing is shown during the first load, when no rooms exist yet and a load is running.
    if (rooms.items.isEmpty() && rooms is PagedState.Loading) {
        return
    }
    if (resultState.canSearchAroundLocation) {
        // aroundLocation is compared with true, so a null value counts as unchecked.
        val checked = activeFiltersState.aroundLocation == true
        // toggleable makes the whole row tappable and calls onCheckedChange with the opposite of
        // checked. Because the clip comes before it, the ripple follows the rounded shape. The
        // border color shows whether the option is checked.
        Row(
            modifier = modifier
                .padding(horizontal = 16.dp)
                .clip(LocalAppShapes.current.medium)
                .toggleable(
                    value = checked,
                    enabled = true,
                    role = Role.Switch,
                    onValueChange = onCheckedChange
                )
                .border(
                    1.dp,
                    if (checked) LocalAppColors.current.secondary else LocalAppColors.current.outline,
                    LocalAppShapes.current.medium
                )
                .padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(4.dp))
            // A null locationName becomes an empty string. The text is cut to one line with an
            // ellipsis.
            Text(
                text = stringResource(2131888168, resultState.locationName ?: ""),
                style = if (checked) LocalTypography.current.labelBold else LocalTypography.current.bodyMd,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(Modifier.weight(1f))
            Spacer(Modifier.width(8.dp))
            // The switch and the row both call the same onCheckedChange, so either can toggle the
            // option.
            AppSwitch(checked = checked, onCheckedChange = onCheckedChange)
        }
    }
}
