/*
 * Fills a LazyListScope with the room page's sections by passing every callback, sheet state and
 * state holder to roomDetailSectionItem in one call. The class is itself a (LazyListScope) ->
 * Unit, so it can go wherever a list's content lambda is expected. It keeps no state of its own,
 * and everything it passes comes from the constructor.
 */
package roomdetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import app.model.pdp.RoomDetail
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import review.comment.RoomMedia

/** The side padding of the room page's sections. */
val RoomDetailHorizontalPadding = 16.dp

/**
 * The room page's list: one item a section of the loaded page, in the page's order (nothing while
 * the page has none). A comment's click opens the gallery at its first image.
 */
class RoomDetailListContent(
    private val roomDetail: RoomDetail?,
    private val onVirtualTourClick: (String) -> Unit,
    private val onMediaClick: (RoomMedia) -> Unit,
    private val scope: CoroutineScope,
    private val viewModel: RoomDetailV2ViewModel,
    private val attributesSheet: SwipeableState,
    private val onMapClicked: (Double, Double) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val calendarGuideSheet: SwipeableState,
    private val onHostInfoClick: (Long) -> Unit,
    private val onRoomClicked: (Long?) -> Unit,
    private val onMoreSimilarRoomsClicked: (String) -> Unit,
    private val state: State<RoomDetailV2State>,
    private val isDayPriceVisible: MutableState<Boolean>,
    private val guaranteeSheet: SwipeableState,
    private val navigateToGallery: (String) -> Unit,
    private val onMoreCommentClicked: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A null roomDetail adds no items, and a room whose pdpSections is null passes an empty
        // section list.
        val room = roomDetail ?: return
        // Inside invoke the parameter scope shadows the field, so this.scope is the constructor's
        // CoroutineScope. Several values go in under other names: isDayPriceVisible becomes
        // isCheckInCheckboxChecked, and onVirtualTourClick becomes onRoomShareClick. A comment
        // with no media, or whose first media has no large image, opens nothing.
        scope.roomDetailSectionItem(
            sections = room.pdpSections.orEmpty(),
            onPhotoClick = onMediaClick,
            onRoomShareClick = onVirtualTourClick,
            scope = this.scope,
            viewModel = viewModel,
            topAttributesSheetState = attributesSheet,
            onMapClick = onMapClicked,
            roomDetail = room,
            coroutineScope = coroutineScope,
            calendarSheetState = calendarGuideSheet,
            onHostFullProfileClick = onHostInfoClick,
            onRoomClick = { onRoomClicked(it) },
            onSimilarRoomClick = onMoreSimilarRoomsClicked,
            uiState = state,
            isCheckInCheckboxChecked = isDayPriceVisible,
            guaranteeSheetState = guaranteeSheet,
            onCommentClick = { comment -> comment.commentMedia.firstOrNull()?.mediaLargeImage?.let(navigateToGallery) },
            onRoomCommentClick = onMoreCommentClicked,
        )
    }
}
