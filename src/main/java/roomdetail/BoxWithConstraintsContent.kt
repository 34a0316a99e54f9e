package roomdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import booking.bookingSection
import booking.renderTabRow
import design.LocalAppColors
import design.toIntSafe
import app.model.pdp.RoomDetail
import review.comment.RoomMedia
import app.ui2.BottomSheet
import sheet.SheetDetent
import sheet.rememberBottomSheetState

/**
 * Composes the room detail screen: a tab row, the scrolling list, the booking bar and four bottom
 * sheets, all driven by the passed state and callbacks.
 */
class BoxWithConstraintsContent(
    val menuKey: Bg.c_2,
    val listState: Bg.c_2,
    val gesturesEnabled: LazyListState,
    val state: Y.o0_2<RoomDetailUiState>,
    val isMenuVisible: Y.o0_2<Boolean>,
    val onBackClick: () -> Unit,
    val onMenuHandleChanged: () -> Unit,
    val onBack: (String) -> Unit,
    val onMediaClick: (RoomMedia) -> Unit,
    val onToggleFavorite: (String?) -> Unit,
    val startRangeId: (Long?) -> Unit,
    val endRangeId: (Long?) -> Unit,
    val onTitleChanged: (String) -> Unit,
    val onNavigate: (Double?, Double?) -> Unit,
    val insets: RoomDetail?,
    val presenter: RoomDetailV2ViewModel
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Sheets without extra detents versus sheets that also stop at a partial detent
        val stateSheet = rememberBottomSheetState(SheetDetent.Hidden(), skipPartial = true, dismissible = true)
        val menuSheet = rememberBottomSheetState(
            SheetDetent.Hidden(),
            detents = listOf(SheetDetent.Hidden(), SheetDetent.Partial(0)),
            dismissible = true
        )
        val detailSheet = rememberBottomSheetState(SheetDetent.Hidden(), skipPartial = true, dismissible = true)
        val priceSheet = rememberBottomSheetState(
            SheetDetent.Hidden(),
            detents = listOf(SheetDetent.Hidden(), SheetDetent.Partial(0)),
            dismissible = true
        )

        // Keyed on the list state, so the effect restarts when a different LazyListState instance
        // is passed in.
        LaunchedEffect(gesturesEnabled, ListStateEffect(gesturesEnabled, insets, presenter, null))

        Column {
            // Tabs with a null or blank name are dropped, so a tab's position in the row can
            // differ from its index in state.value.tabs.
            val validTabs = state.value.tabs.filter { !it.tabName.isNullOrBlank() }
            renderTabRow(
                g_2.e(Modifier, 1.0f).background(LocalAppColors.current.background, RectangleShape),
                validTabs,
                TabClickHandler(presenter)
            )

            LazyColumn(
                modifier = D.t_2.e(g_2.e(Modifier, 1.0f)),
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

            // The discount flag and percent both come from extraPersonPrice, with null read as 0.
            // For example, 15f gives hasDiscount true and discountPercent 15f, while null hides
            // the discount. Dates count as selected only when both range ends are set.
            bookingSection(
                hasDiscount = insets?.price?.extraPersonPrice.let { (it ?: 0f) > 0f },
                price = insets?.price?.afterDiscount ?: 0.0.toIntSafe(),
                discountPrice = insets?.price?.basePrice ?: 0.0.toIntSafe(),
                discountPercent = insets?.price?.extraPersonPrice ?: 0f,
                isDateSelected = state.value.cell.start() != null &&
                        state.value.cell.end() != null,
                onDateClick = DateClickHandler(insets, menuKey, presenter, state, detailSheet)
            )
        }

        // The sheets come after the Column, so in this box scope they are drawn above the tabs,
        // list and booking bar.
        app.ui2.BottomSheet(stateSheet) { StateSheetContent(menuKey, stateSheet, state)(this) }
        app.ui2.BottomSheet(menuSheet) { MenuSheetContent(listState, menuSheet, onMenuHandleChanged)(this) }
        app.ui2.BottomSheet(detailSheet) { DetailSheetContent(insets, presenter, listState, detailSheet)(this) }
        app.ui2.BottomSheet(priceSheet) { BottomSheetContent2(insets, listState, priceSheet)(this) }
    }
}
