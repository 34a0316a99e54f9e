package app.model

import app.common.result.Money

/**
 * The room as the booking preview shows and books it (`BookingPreviewState.roomDetails`), read from the
 * room's detail (api/v3/Rooms/GetRoomDetail) by `prirodor.getRoom`: its name, the guests it takes
 * (capacity, plus extraCapacity at an extra price), its nightly price and discounted price, and
 * whether it books at once (the room's detail does not say; the price preview does).
 */
data class BedroomAndLivingRoomViewModel(
    val name: String,
    val capacity: Int,
    val extraCapacity: Int,
    val price: Long,
    val discountedPrice: Money?,
    val instantBooking: Boolean,
)
