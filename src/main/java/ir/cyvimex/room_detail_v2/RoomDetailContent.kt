/*
 * Builds the room detail screen's Compose content inside the given padding and connects each
 * RoomDetailNavHost callback to the fragment. Most callbacks navigate the same way. They read a
 * deep-link string resource, fill one placeholder with replaceUrlArg and call navigateToUri on the
 * fragment's NavController. The media, booking and room callbacks first write their arguments into
 * a Parcel and pass it as URL-safe Base64 in "extraData". View-model state is read from
 * stateFlow.value at the moment of the click, so each tap uses the current snapshot rather than a
 * collected one.
 */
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
import app.booking3.BookingPreviewArg
import app.calendar.cell.BookingValidator
import app.deeplink.CommentDirection
import app.deeplink.PlpScreen
import ir.cyvimex.app.R
import links.openLink
import navigation2.NavigationHelper
import navigation2.navigateToUri
import navigation2.replaceUrlArg
import app.roomdetail.RoomDetailNavHost
import timber.log.Timber

// Marshals the parcel, recycles it and encodes the bytes as URL-safe Base64 without line wraps.
private fun Parcel.toBase64(): String {
    // The bytes must be taken before recycle(), because recycle hands the Parcel back to the pool.
    // A caller must not touch the parcel after this function returns.
    val bytes = marshall()
    recycle()
    return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
}

@Composable
fun RoomDetailContent(
    fragment: RoomDetailV2Fragment,
    navController: NavHostController,
    paddingValues: PaddingValues,
) {
    // The padding is applied here so the whole nav host sits inside the insets the caller passes.
    Box(
        modifier = Modifier.padding(paddingValues),
    ) {
        // Accessed for its initialization check only
        fragment.appOptionsProvider
        // The start route depends on mediaUrl. For example, "a.jpg" opens "gallery_screen", while
        // null or "" opens "room_detail".
        RoomDetailNavHost(
            navController = navController,
            websiteBaseUrl = "https://www.lodging.example/",
            roomId = fragment.navArgs.roomId,
            viewModel = fragment.viewModel,
            mediaUrl = fragment.navArgs.mediaUrl,
            route = fragment.navArgs.mediaUrl?.takeIf { it.isNotEmpty() }
                ?.let{ "gallery_screen" } ?: "room_detail",
            navigateToVideoWebView = { mediaUrl, mediaType ->
                val navController = fragment.findNavController()
                val deepLink = fragment.requireContext().getString(R.string.uri_multimedia_detail)
                val parcel = Parcel.obtain()
                parcel.writeString(mediaUrl)
                parcel.writeString(mediaType)
                navController.navigateToUri(
                    Uri.parse(replaceUrlArg(deepLink, "extraData", parcel.toBase64()))
                )
            },
            onHostInfoClick = { hostId ->
                val navController = fragment.findNavController()
                val deepLink = fragment.requireContext().getString(R.string.uri_host_profile)
                navController.navigateToUri(
                    Uri.parse(replaceUrlArg(deepLink, "hostId", hostId.toString()))
                )
            },
            navigateToBookingPreview = { _ ->
                val roomDetail = fragment.viewModel.stateHolder.stateFlow.value.roomDetail.asOk()?.data
                if (roomDetail != null &&
                    fragment.viewModel.stateHolder.stateFlow.value.images.firstOrNull() != null
                ) {
                    // Booking preview opens only when room detail has loaded, at least one image
                    // exists and calendar data has loaded. In any other case the tap does nothing
                    // and shows no message.
                    val calendarData =
                        fragment.viewModel.stateHolder.stateFlow.value.calendarData.asOk()?.data
                    if (calendarData != null) {
                        // resolveSelectedRange can yield null, and then check-in and check-out are
                        // sent as null.
                        val selectedDate = BookingValidator.resolveSelectedRange(
                            fragment.viewModel.stateHolder.stateFlow.value.dateSelection,
                            calendarData,
                        )
                        val navController = fragment.findNavController()
                        // If roomInfo is missing, roomId falls back to 0.
                        val roomId = roomDetail.roomInfo?.roomId ?: 0L
                        val bookingPreviewArg = BookingPreviewArg(
                            roomId = roomId,
                            selectedPersonCount = fragment.navArgs.selectedPersonCount,
                            selectedCheckIn = selectedDate?.start,
                            selectedCheckOut = selectedDate?.endInclusive,
                            roomCoreDetailInJsonFormat = fragment.viewModel.stateHolder.stateFlow.value
                                .trackerData.toString(),
                            sourceScreen = fragment.navArgs.sourceScreen,
                            roomAnalyticsData = null,
                        )
                        val deepLink =
                            fragment.requireContext().getString(R.string.uri_booking_preview)
                        // writeToParcel decides the byte layout the booking preview screen decodes
                        // from extraData. toBase64 then recycles this parcel.
                        val parcel = Parcel.obtain()
                        bookingPreviewArg.writeToParcel(parcel, 0)
                        navController.navigateToUri(
                            Uri.parse(replaceUrlArg(deepLink, "extraData", parcel.toBase64()))
                        )
                    }
                }
            },
            // A signed-out favourite tap: sign-in and sign-up, on the main graph's register link.
            navigateToAuthentication = {
                NavigationHelper.navigateToCustomerOnboarding(fragment)
            },
            onVirtualTourClick = {
                openLink(fragment.requireContext(), it)
            },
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
                    // phoneNumber stays null until the settings flow in the fragment emits, and a
                    // tap before that is ignored.
                    val context = fragment.requireContext()
                    try {
                        // ACTION_DIAL only fills in the dialer and does not place the call.
                        context.startActivity(
                            Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
                        )
                    } catch (e: ActivityNotFoundException) {
                        // When no dialer app exists, the error is only logged and the user sees
                        // nothing.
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
                    // Navigation happens only when the mapper turns the URL into a PlpScreen. Any
                    // other direction, or null, is ignored.
                    fragment.findNavController().navigateToUri(
                        plpScreen.toUri(fragment.requireContext())
                    )
                }
            },
        )
    }
}
