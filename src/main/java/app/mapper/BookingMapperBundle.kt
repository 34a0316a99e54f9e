/*
 * Carries six mappers, among them a BookingStatusMapper, a ChatStatusMapper and an
 * ImageUrlProvider, as read-only constructor properties with no logic of its own.
 */
package app.mapper

import app.chat.ChatStatusMapper
import image.url.ImageUrlProvider

class BookingMapperBundle(
    val roomStatusMapper: BookingStatusMapper,
    val cancellationMethodMapper: CancellationMethodMapper,
    val addressMapper: ImageUrlProvider,
    val bookingDiscountMapper: DiscountListMapper,
    val chatStatusMapper: ChatStatusMapper,
    val cashbackMapper: CashbackMapper,
)
