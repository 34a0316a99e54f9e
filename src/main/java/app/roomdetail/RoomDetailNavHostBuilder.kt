/*
 * Registers five destinations on a navigation graph, all sharing one view model and nav
 * controller. They are the room detail screen, an image preview screen, a map that takes latitude
 * and longitude, and two gallery destinations. One gallery destination reads the selected image
 * URL from its arguments; the other opens at the media URL given at construction. The class stores
 * the callbacks and passes them to the destination content builders when invoke is called with a
 * graph builder.
 */
package app.roomdetail

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import ir.cyvimex.room_detail_v2.Route
import roomdetail.RoomDetailV2ViewModel

internal class RoomDetailNavHostBuilder(
    private val roomId: Long?,
    private val viewModel: RoomDetailV2ViewModel,
    private val websiteBaseUrl: String,
    private val navigateToVideoWebView: (videoUrl: String, videoSubject: String) -> Unit,
    private val navController: NavHostController,
    private val onMoreSimilarRoomsClicked: (String) -> Unit,
    private val onRoomClicked: (Long) -> Unit,
    private val onCallToSupportClick: () -> Unit,
    private val onHostInfoClick: (Long) -> Unit,
    private val onMoreCommentClicked: () -> Unit,
    private val onBack: () -> Unit,
    private val navigateToAuthentication: () -> Unit,
    private val navigateToBookingPreview: (canCancel: Boolean) -> Unit,
    private val onVirtualTourClick: (virtualTourUrl: String) -> Unit,
    private val mediaUrl: String?
) : Function1<NavGraphBuilder, Unit> {
    /**
     * Each composable call adds one destination. The content lambdas are created during invoke, so
     * they capture the values this builder held when the graph was built.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // The detail screen receives every navigation callback. It is the only destination that is
        // given roomId and websiteBaseUrl.
        navGraphBuilder.composable(
            route = "room_detail",
            content = RoomDetailScreen(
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
                onVirtualTourClick = onVirtualTourClick
            )
        )
        navGraphBuilder.composable(
            route = "room_images_preview",
            content = RoomScreenContent(
                viewModel = viewModel,
                navController = navController
            )
        )
        // MapRoute reads these arguments with getString under the same names "latitude" and
        // "longitude", so the names here and there must match.
        navGraphBuilder.composable(
            route = Route.MapRoute.template,
            arguments = listOf(
                navArgument("latitude", LatitudeNavArg),
                navArgument("longitude", LongitudeNavArg)
            ),
            content = MapRoute(viewModel = viewModel, navController = navController)
        )
        // This gallery destination is built from the template with the optional selected_image_url
        // argument. SelectedImageRoute decodes that argument and dismisses by navigating up.
        navGraphBuilder.composable(
            Route.GalleryRoute.template,
            arguments = listOf(
                navArgument(
                    "selected_image_url",
                    ImageUrlArgument
                )
            ), content = SelectedImageRoute(viewModel = viewModel, navController = navController)
        )

        // This second gallery destination is registered under the route name, not the template.
        // Its start image is mediaUrl, and dismissing calls onBack instead of navigating up.
        navGraphBuilder.composable(
            route = Route.GalleryRoute.routeName,
            content = ImageListRoute(
                viewModel = viewModel,
                imageUrl = mediaUrl,
                onClick = onBack
            )
        )
    }
}
