package app.roomdetail

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.cyvimex.room_detail_v2.Route
import roomdetail.RoomDetailV2Screen
import roomdetail.RoomDetailV2ViewModel

/**
 * The graph's "room_detail" destination: the room detail screen. A click on a room image opens
 * the images preview ("room_images_preview") and a gallery link opens the gallery at that image;
 * the other callbacks go to the host fragment.
 */
internal fun RoomDetailScreen(
    roomId: Long?,
    viewModel: RoomDetailV2ViewModel,
    websiteBaseUrl: String,
    navigateToVideoWebView: (videoUrl: String, videoSubject: String) -> Unit,
    navController: NavHostController,
    onMoreSimilarRoomsClicked: (String) -> Unit,
    onRoomClicked: (Long) -> Unit,
    onCallToSupportClick: () -> Unit,
    onHostInfoClick: (Long) -> Unit,
    onMoreCommentClicked: () -> Unit,
    onBack: () -> Unit,
    navigateToAuthentication: () -> Unit,
    navigateToBookingPreview: (canCancel: Boolean) -> Unit,
    onVirtualTourClick: (virtualTourUrl: String) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    RoomDetailV2Screen(
        roomId = roomId,
        viewModel = viewModel,
        websiteBaseUrl = websiteBaseUrl,
        onMediaClick = { navController.navigate("room_images_preview") },
        onMoreSimilarRoomsClicked = onMoreSimilarRoomsClicked,
        onRoomClicked = { id -> if (id != null) onRoomClicked(id) },
        onCallToSupportClick = onCallToSupportClick,
        onHostInfoClick = onHostInfoClick,
        onMapClicked = { lat, lng ->
            navController.navigate(Route.MapRoute.instance.buildPath(lat.toString(), lng.toString()))
        },
        onMoreCommentClicked = onMoreCommentClicked,
        onBack = onBack,
        navigateToAuthentication = navigateToAuthentication,
        navigateToBookingPreview = { canCancel -> navigateToBookingPreview(canCancel == true) },
        navigateToGallery = { url ->
            navController.navigate(Route.GalleryRoute.instance.buildPath(Uri.encode(url)))
        },
        onVirtualTourClick = onVirtualTourClick,
    )
}
