package roomdetail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.model.pdp.RoomDetail
import app.ui2.ClickableModifier
import app.ui2.GlideImage
import kotlinx.coroutines.CoroutineScope
import review.comment.RoomMedia

/**
 * The loaded room's page: its name (the header section's, or the room info's), the header's
 * description and the room's images; a click on an image opens the images preview.
 */
@Composable
fun RoomDetailV2Content(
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
    val header = state.value.headerSection
    val title = header?.name ?: room?.roomInfo?.roomName.orEmpty()
    LazyColumn(modifier = Modifier.fillMaxSize(), state = lazyListState) {
        item(key = "title") {
            Text(text = title, modifier = Modifier.padding(defaultPadding))
        }
        header?.description?.takeIf { it.isNotBlank() }?.let { description ->
            item(key = "description") {
                Text(text = description, modifier = Modifier.padding(horizontal = defaultPadding))
            }
        }
        itemsIndexed(state.value.images, key = { index, _ -> "image_$index" }) { _, media ->
            GlideImage(
                media.mediaLargeImage,
                Modifier
                    .fillMaxWidth()
                    .height(240.dp)
                    .padding(top = 8.dp)
                    .ClickableModifier { onMediaClick(media) },
                contentScale = ContentScale.Crop,
                contentDescription = media.description,
            )
        }
    }
}
