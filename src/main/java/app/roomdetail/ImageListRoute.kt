/*
 * Builds the content of a navigation destination that shows the gallery dialog over the view
 * model's gallery items, titled with the room name. The start image is the URL fixed when the
 * route is built, not one read from the back stack entry.
 */
package app.roomdetail

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import gallery.showGalleryDialog
import roomdetail.RoomDetailV2ViewModel

/**
 * The dismiss lambda is remembered with onClick as its key, so it stays the same instance until
 * onClick changes.
 */
internal fun ImageListRoute(
    viewModel: RoomDetailV2ViewModel,
    imageUrl: String?,
    onClick: () -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModelState by viewModel.stateFlow.collectAsStateWithLifecycle()
    showGalleryDialog(
        items = viewModelState.galleryItems,
        initialImageUrl = imageUrl,
        title = viewModelState.roomDetail.asOk()?.data?.roomInfo?.roomName ?: "",
        onDismiss = remember<() -> Unit>(onClick) {
            { onClick() }
        }
    )
}
