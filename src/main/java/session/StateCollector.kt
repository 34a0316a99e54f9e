/*
 * Turns a successful booking check into navigation to the booking preview. When the state carries
 * a navigateToBookingFlow event with an Ok result, the handler builds a BookingPreviewArg from the
 * validation and the view model's room id. It then parcels that argument, encodes it as Base64 and
 * passes it as extraData in the preview link. Any other result ends the handler without
 * navigating.
 */
package session

import android.net.Uri
import android.os.Parcel
import android.util.Base64
import androidx.navigation.fragment.findNavController
import app.booking3.BookingPreviewArg
import app.common.result.Result
import app.common.result.Result2
import app.picker.BookingCheckState
import ir.cyvimex.app.R
import ir.cyvimex.booking.check.BookingCheckFragment
import navigation2.SourceScreen
import navigation2.navigateToUri
import navigation2.replaceUrlArg

/**
 * The booking check's state as the wrapper fragment reads it: a validated check
 * (navigateToBookingFlow) opens the booking preview for the room with the chosen dates and persons,
 * by the preview's link, as the room page's Book does.
 */
class StateCollector(private val fragment: BookingCheckFragment) : suspend (BookingCheckState) -> Unit {
    override suspend fun invoke(state: BookingCheckState) {
        state.navigateToBookingFlow?.consumeWith { result ->
            val validation = (result as? Result2.Ok)?.data ?: return@consumeWith
            // If selectedDates is not a Result.Success, both check-in and check-out stay null, and
            // a count that is not a success is also passed as null.
            val dates = (validation.selectedDates as? Result.Success)?.value
            val arg = BookingPreviewArg(
                roomId = fragment.viewModelLazy.get().args.roomId,
                selectedPersonCount = (validation.personCount as? Result.Success)?.value,
                selectedExtraPersonCount = (validation.extraPersonCount as? Result.Success)?.value,
                selectedCheckIn = dates?.start,
                selectedCheckOut = dates?.end,
                roomCoreDetailInJsonFormat = null,
                sourceScreen = SourceScreen.unspecified,
                roomAnalyticsData = null,
            )
            // The parcel's bytes are encoded as URL-safe Base64 with no line breaks so they fit in
            // a URI, and the parcel is recycled only after marshall has copied them out.
            val parcel = Parcel.obtain()
            arg.writeToParcel(parcel, 0)
            val extraData = Base64.encodeToString(parcel.marshall(), Base64.URL_SAFE or Base64.NO_WRAP)
            parcel.recycle()
            // The preview link's text is given the encoded data under the name extraData, and the
            // result is parsed as a URI for navigation.
            val link = fragment.getString(R.string.uri_booking_preview)
            fragment.findNavController().navigateToUri(Uri.parse(replaceUrlArg(link, "extraData", extraData)))
        }
    }
}
