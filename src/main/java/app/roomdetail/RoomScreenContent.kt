package app.roomdetail

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.factory2.ImagePreviewViewModel
import app.factory2.RoomScreen
import ir.cyvimex.room_detail_v2.Route
import roomdetail.RoomDetailV2ViewModel

/**
 * The graph's "room_images_preview" destination: every image of the room, then the guests'
 * comment images, under the room's name. The preview's own view model belongs to this entry and
 * loads the room's comment images; a click on an image opens the gallery at that image.
 */
internal fun RoomScreenContent(
    viewModel: RoomDetailV2ViewModel,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    val preview: ImagePreviewViewModel = viewModel(
        viewModelStoreOwner = entry,
        factory = remember(viewModel) {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ImagePreviewViewModel(viewModel.getRoomDetailUseCase, viewModel.roomId) as T
            }
        },
    )
    val imageUrls = remember(state.images) {
        ArrayList(state.images.mapNotNull { it.mediaLargeImage })
    }
    RoomScreen(
        room = preview,
        roomNames = imageUrls,
        title = state.roomDetail.asOk()?.data?.roomInfo?.roomName.orEmpty(),
        onBackClick = { navController.navigateUp() },
        // The list's click passes the title first and the image's url second.
        openImageGallery = { _, url ->
            navController.navigate(Route.GalleryRoute.instance.buildPath(Uri.encode(url)))
        },
    )
}
