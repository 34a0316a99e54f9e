package roomdetail

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.model.pdp.RoomDetail
import kotlinx.coroutines.CoroutineScope
import review.comment.RoomMedia

/**
 * The loaded room's page, as RoomDetailV2Screen calls it inside its BoxWithConstraints: the
 * first commit's BoxWithConstraintsContent (the tab row, the sections' list as
 * RoomDetailSectionItem draws them, the booking bar and the page's sheets), its parameters in this
 * call's order.
 */
@Composable
fun BoxWithConstraintsScope.RoomDetailV2Content(
    contentScope: CoroutineScope,
    coroutineScope: CoroutineScope,
    lazyListState: LazyListState,
    state: State<RoomDetailV2State>,
    isTopBarExpanded: MutableState<Boolean>,
    onMoreCommentClicked: () -> Unit,
    onCallToSupportClick: () -> Unit,
    onVirtualTourClick: (String) -> Unit,
    onMediaClick: (RoomMedia) -> Unit,
    navigateToGallery: (String) -> Unit,
    onHostInfoClick: (Long) -> Unit,
    onRoomClicked: (Long?) -> Unit,
    onMoreSimilarRoomsClicked: (String) -> Unit,
    onMapClicked: (lat: Double, lng: Double) -> Unit,
    room: RoomDetail?,
    viewModel: RoomDetailV2ViewModel,
) {
    BoxWithConstraintsContent(
        contentScope, coroutineScope, lazyListState, state, isTopBarExpanded, onMoreCommentClicked,
        onCallToSupportClick, onVirtualTourClick, onMediaClick, navigateToGallery, onHostInfoClick,
        onRoomClicked, onMoreSimilarRoomsClicked, onMapClicked, room, viewModel
    )(this)
}
