package ir.cyvimex.room_detail_v2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.util.Base64
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import app.deeplink.CommentDirection
import app.deeplink.PlpScreen
import ir.cyvimex.app.R
import navigation2.navigateToUri
import navigation2.replaceUrlArg
import app.roomdetail.RoomDetailNavHost
import timber.log.Timber

// Marshals the parcel, recycles it and encodes the bytes as URL-safe Base64 without line wraps.
private fun Parcel.toBase64(): String {
    // The bytes are read before recycle(). The parcel must not be touched after this call.
    val bytes = marshall()
    recycle()
    return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
}

/**
 * Connects RoomDetailNavHost callbacks to fragment navigation. It reads the fragment's lateinit
 * fields, so it must only run after onCreate.
 */
@Composable
fun RoomDetailContent(
    fragment: RoomDetailV2Fragment,
    navController: NavHostController,
    paddingValues: PaddingValues,
) {
    Box(
        modifier = Modifier.padding(paddingValues),
    ) {
        // Accessed for its initialization check only
        fragment.appOptionsProvider
        // A non-empty mediaUrl gives the source "gallery_screen". A null or empty one gives
        // "room_detail".
        RoomDetailNavHost(
            navController = navController,
            websiteBaseUrl = "https://www.lodging.example/",
            roomId = fragment.navArgs.roomId,
            viewModel = fragment.viewModel,
            mediaUrl = fragment.navArgs.mediaUrl,
            route = fragment.navArgs.mediaUrl?.takeIf { it.isNotEmpty() }
                ?.let{ "gallery_screen" } ?: "room_detail",
            // The multimedia, host profile, booking preview and sign-in screens have no link and no
            // destination in the build (README, P07), so these callbacks do nothing here.
            navigateToVideoWebView = { _, _ -> },
            onHostInfoClick = { _ -> },
            navigateToPriroDor = { _ -> },
            navigateToAuthentication = {},
            onVirtualTourClick = { _ -> },
            onRoomClicked = { roomId ->
                val navController = fragment.findNavController()
                val sourceScreen = fragment.navArgs.sourceScreen
                val deepLink = fragment.requireContext().getString(R.string.room_detail_route)
                val parcel = Parcel.obtain()
                // Room detail arguments: the given room, empty defaults and this screen's source
                parcel.writeLong(roomId)
                parcel.writeInt(0)
                parcel.writeSerializable(null)
                parcel.writeSerializable(null)
                parcel.writeString(null)
                parcel.writeString(null)
                parcel.writeString(null)
                parcel.writeString(null)
                parcel.writeString(null)
                parcel.writeSerializable(sourceScreen)
                navController.navigateToUri(
                    Uri.parse(replaceUrlArg(deepLink, "extraData", parcel.toBase64()))
                )
            },
            onBack = {
                fragment.findNavController().navigateUp()
            },
            onCallToSupportClick = {
                val phoneNumber = fragment.phoneNumber
                if (phoneNumber != null) {
                    val context = fragment.requireContext()
                    // With no dialer installed, startActivity throws. The exception is logged and
                    // the click has no further effect.
                    try {
                        // ACTION_DIAL only pre-fills the dialer and does not place the call.
                        context.startActivity(
                            Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
                        )
                    } catch (e: ActivityNotFoundException) {
                        Timber.e(e)
                    }
                }
            },
            onMoreCommentClicked = {
                val target = CommentDirection.CommentTarget.ByRoom(fragment.navArgs.roomId)
                fragment.findNavController().navigateToUri(
                    CommentDirection(target).toUri(fragment.requireContext())
                )
            },
            onMoreSimilarRoomsClicked = {
                val plpScreen = fragment.outlinkHandler.mapUrlToDirection(it) as? PlpScreen
                if (plpScreen != null) {
                    // URLs that do not map to a PlpScreen are ignored.
                    fragment.findNavController().navigateToUri(
                        plpScreen.toUri(fragment.requireContext())
                    )
                }
            },
        )
    }
}
