package ir.cyvimex.roomdetail.detail

import app.common.result.TimeOfDay
import app.common.result.UInt
import app.di3.AppComponent
import app.model.pdp.RoomDetail
import app.roomdetail.repository.RoomDetailV2RepositoryImpl
import image.url.ImageUrlProvider
import roomdetail.network.RoomPdpService
import viewmodel.roomTime
import viewmodel.section

// Written (they stand nowhere): what the third version of the room detail takes from the app's
// component, and the loaded page under the names that its booking and profile links read.

/** The room pages' store: the app's room page repository over its [RoomPdpService]. */
fun AppComponent.roomDetailStore(): RoomDetailV2RepositoryImpl =
    RoomDetailV2RepositoryImpl(getRetrofit().create(RoomPdpService::class.java), ImageUrlProvider(getAuthStore()))

val RoomDetail.id: Long get() = roomInfo?.roomId ?: 0

val RoomDetail.name: String get() = roomInfo?.roomName.orEmpty()

/** The large images of the page's "Images" section, in order. */
val RoomDetail.images: List<String>
    get() = section("Images")?.images?.mapNotNull { it.mediaLargeImage }.orEmpty()

val RoomDetail.guestsCount: Int get() = roomInfo?.personCount ?: 0

/** The guests the room takes beyond [guestsCount]. */
val RoomDetail.maxGuestsCount: Int get() = roomInfo?.extraPersonCount ?: 0

/** The "RoomTime" section's check-in and check-out. */
val RoomDetail.checkIn: TimeOfDay? get() = roomTime(0)

val RoomDetail.checkOut: TimeOfDay? get() = roomTime(1)

val RoomDetail.isInstantBook: Boolean get() = roomInfo?.isInstant == true

/** The night's price before any discount (0 when the page names none). */
val RoomDetail.basePrice: UInt get() = UInt(price?.basePrice?.toInt() ?: 0)

val RoomDetail.discountedPrice: UInt? get() = price?.afterDiscount?.let { UInt(it.toInt()) }

/** The room's host, or null when the page names none. */
class RoomHost(val id: Long)

val RoomDetail.host: RoomHost? get() = roomInfo?.hostId?.let { RoomHost(it) }
