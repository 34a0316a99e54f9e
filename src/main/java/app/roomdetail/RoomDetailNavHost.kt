package app.roomdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import roomdetail.RoomDetailV2ViewModel

/**
 * Hosts the room-detail graph, starting at the given route. Every destination shares the one
 * viewModel passed in.
 */
@Composable
fun RoomDetailNavHost(
    navController: NavHostController,
    websiteBaseUrl: String,
    roomId: Long?,
    viewModel: RoomDetailV2ViewModel,
    mediaUrl: String?,
    route: String,
    navigateToVideoWebView: (videoUrl: String, videoSubject: String) -> Unit,
    onRoomClicked: (Long) -> Unit,
    onBack: () -> Unit,
    onCallToSupportClick: () -> Unit,
    onHostInfoClick: (Long) -> Unit,
    onMoreCommentClicked: () -> Unit,
    onMoreSimilarRoomsClicked: (String) -> Unit,
    navigateToAuthentication: () -> Unit,
    navigateToBookingPreview: (canCancel: Boolean) -> Unit,
    onVirtualTourClick: (virtualTourUrl: String) -> Unit
) {
    // The builder is remembered with every value it captures as a key. If any callback, the
    // viewModel or the media url changes, a new builder is created and the graph is
    // rebuilt with current values. Otherwise destinations would keep stale captured references.
    // Any new constructor parameter must also be added to this key list.
    NavHost(
        navController = navController,
        startDestination = route,
        builder = remember<NavGraphBuilder.() -> Unit>(
            websiteBaseUrl,
            roomId,
            viewModel,
            navigateToVideoWebView,
            navController,
            onMoreSimilarRoomsClicked,
            onRoomClicked,
            onCallToSupportClick,
            onHostInfoClick,
            onMoreCommentClicked,
            onBack,
            navigateToAuthentication,
            navigateToBookingPreview,
            onVirtualTourClick,
            mediaUrl
        ) {
            {
                // Here this is the NavGraphBuilder receiver of the remembered lambda, so each
                // rebuild registers all destinations again.
                RoomDetailNavHostBuilder(
                    roomId = roomId,
                    viewModel = viewModel,
                    websiteBaseUrl = websiteBaseUrl,
                    navigateToVideoWebView = navigateToVideoWebView,
                    navController = navController,
                    onMoreSimilarRoomsClicked = onMoreSimilarRoomsClicked,
                    onRoomClicked = onRoomClicked,
                    onCallToSupportClick = onCallToSupportClick,
                    onHostInfoClick = onHostInfoClick,
                    onMoreCommentClicked = onMoreCommentClicked,
                    onBack = onBack,
                    navigateToAuthentication = navigateToAuthentication,
                    navigateToBookingPreview = navigateToBookingPreview,
                    onVirtualTourClick = onVirtualTourClick,
                    mediaUrl = mediaUrl
                ).invoke(
                    navGraphBuilder = this
                )
            }
        }
    )
}
