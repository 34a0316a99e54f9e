/*
 * Builds the content of a navigation destination that shows the gallery dialog, opening at the
 * image URL passed as a route argument. The dialog is titled with the room name, or an empty title
 * when the room detail is not an ok result.
 */
package app.roomdetail

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import gallery.showGalleryDialog
import roomdetail.RoomDetailV2ViewModel

/**
 * The argument is percent-decoded before use, so "a%2Fb.jpg" becomes "a/b.jpg". The dismiss lambda
 * is remembered with navController as its key.
 */
internal fun SelectedImageRoute(
    viewModel: RoomDetailV2ViewModel,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val viewModelState by viewModel.stateFlow.collectAsStateWithLifecycle()
    val selectedImageUrl =
        Uri.decode(entry.arguments?.getString("selected_image_url"))
    showGalleryDialog(
        items = viewModelState.galleryItems,
        initialImageUrl = selectedImageUrl,
        title = viewModelState.roomDetail.asOk()?.data?.roomInfo?.roomName ?: "",
        onDismiss = remember<() -> Unit>(navController) {
            { navController.navigateUp() }
        }
    )
}
