package ir.cyvimex.roomdetail.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.factory2.ImagePreviewViewModel
import app.factory2.RoomScreen
import gallery.GalleryImage
import gallery.showGalleryDialog
import viewmodel.DetailViewModel

/**
 * Written (it stands nowhere): the photos of the room that [viewModel] loaded, as the room
 * detail's images preview shows them (the app's [RoomScreen], with the guests' comment images);
 * a photo's click opens the gallery at it, the back click calls [onClosePreviewImage].
 */
@Composable
fun PreviewImageGalleryScreen(
    viewModel: DetailViewModel,
    onClosePreviewImage: () -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val preview: ImagePreviewViewModel = viewModel(
        factory = remember(viewModel) {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ImagePreviewViewModel(viewModel.getRoomDetailUseCase, viewModel.roomId) as T
            }
        },
    )
    val images = remember(state) { ArrayList(state.images) }
    var galleryUrl by remember { mutableStateOf<String?>(null) }
    RoomScreen(
        room = preview,
        roomNames = images,
        title = state.title,
        onBackClick = onClosePreviewImage,
        openImageGallery = { _, url -> galleryUrl = url },
    )
    galleryUrl?.let { url ->
        showGalleryDialog(
            items = images.mapIndexed { index, image -> GalleryImage.RoomGalleryImage(index, image) },
            initialImageUrl = url,
            title = state.title,
            onDismiss = { galleryUrl = null },
        )
    }
}
