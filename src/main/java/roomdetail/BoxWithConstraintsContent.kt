/*
 * Lays out the room detail screen inside a BoxWithConstraints scope: a tab row of named tabs, a
 * scrolling list filling the middle, and a booking bar, with four bottom sheets over them. The
 * four sheet states are remembered once per composition. They are shared between the list content,
 * the booking action and the sheets those open. A LaunchedEffect keyed on the list state runs the
 * screen effect with the view model.
 */
package roomdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.dictionary.ui.bookingSection
import app.dictionary.ui.renderTabRow
import app.theme.LocalAppColors
import app.theme.toIntSafe
import app.model.pdp.RoomDetail
import review.comment.RoomMedia
import app.ui2.BottomSheet
import app.ui2.SwipeableAnchor
import app.ui2.rememberBottomSheetState
import kotlinx.coroutines.CoroutineScope

class BoxWithConstraintsContent(
    val menuKey: CoroutineScope,
    val listState: CoroutineScope,
    val gesturesEnabled: LazyListState,
    val state: State<RoomDetailV2State>,
    val isMenuVisible: MutableState<Boolean>,
    val onBackClick: () -> Unit,
    val onMenuHandleChanged: () -> Unit,
    val onBack: (String) -> Unit,
    val onMediaClick: (RoomMedia) -> Unit,
    val onToggleFavorite: (String) -> Unit,
    val startRangeId: (Long) -> Unit,
    val endRangeId: (Long?) -> Unit,
    val onTitleChanged: (String) -> Unit,
    val onNavigate: (Double, Double) -> Unit,
    val insets: RoomDetail?,
    val presenter: RoomDetailV2ViewModel
) {
    /**
     * Needs the enclosing BoxWithConstraints scope because each sheet is attached through
     * scope.BottomSheet.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Sheets without extra detents versus sheets that also stop at a partial detent
        val stateSheet = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), skipHalfExpanded = true, enableBackHandler = true)
        val menuSheet = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), enableBackHandler = true)
        val detailSheet = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), skipHalfExpanded = true, enableBackHandler = true)
        val priceSheet = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), enableBackHandler = true)

        // Keyed on the LazyListState object, so the effect restarts only when a different list
        // state is passed, not on every recomposition.
        LaunchedEffect(gesturesEnabled) { RoomDetailScreenEffect(gesturesEnabled, insets, presenter)() }

        Column {
            // Tabs whose name is null, empty or whitespace are dropped; for example, names "Info",
            // " " and null leave only "Info", which is then copied into a new ArrayList for
            // renderTabRow.
            val validTabs = state.value.topTabs.filter { !it.tabName.isNullOrBlank() }
            renderTabRow(
                Modifier.fillMaxWidth().background(LocalAppColors.current.backgroundColor, RectangleShape),
                ArrayList(validTabs),
                SelectTabEvent(presenter)
            )

            // weight(1f) gives the list all the height left after the tab row and booking section
            // are measured.
            LazyColumn(
                modifier = Modifier.weight(1.0f).fillMaxWidth(),
                state = gesturesEnabled,
                verticalArrangement = Arrangement.Top,
                content = RoomDetailListContent(
                    insets,
                    onBack,
                    onMediaClick,
                    menuKey,
                    presenter,
                    stateSheet,
                    onNavigate,
                    listState,
                    priceSheet,
                    startRangeId,
                    endRangeId,
                    onTitleChanged,
                    state,
                    isMenuVisible,
                    menuSheet,
                    onToggleFavorite,
                    onBackClick
                )
            )

            bookingSection(
                isCredit = insets?.price?.totalDiscountValue.let { (it ?: 0f) > 0f },
                amount = app.common.result.UInt((insets?.price?.afterDiscount ?: toIntSafe(0.0)).toInt()),
                count = insets?.price?.basePrice?.toInt() ?: 0,
                limit = insets?.price?.totalDiscountValue ?: 0f,
                selected = state.value.dateSelection.rangeStart() != null &&
                        state.value.dateSelection.rangeEnd() != null,
                onBookingButtonClicked = CalendarButtonAction(insets, menuKey, presenter, state, detailSheet)
            )
        }

        // Each sheet state drives exactly one sheet; only this first sheet gets menuKey, and the
        // other three get listState as their coroutine scope.
        scope.BottomSheet(stateSheet) { BottomSheetContent(menuKey, stateSheet, state)() }
        scope.BottomSheet(menuSheet) { DismissibleSheet(listState, menuSheet, onMenuHandleChanged)() }
        scope.BottomSheet(detailSheet) { RoomActionBar(insets, presenter, listState, detailSheet)() }
        scope.BottomSheet(priceSheet) { BottomSheetContent2(insets, listState, priceSheet)() }
    }
}
