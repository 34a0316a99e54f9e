/*
 * Groups a ChatStatusMapper, BookingStatusMapper and ImageUrlProvider; BookingTicketMapper reads
 * the latter two through it.
 */
package app.mapper

import app.chat.ChatStatusMapper
import image.url.ImageUrlProvider

class TicketItemMapper(
    val chatStatusMapper: ChatStatusMapper,
    val hostBookingStatusMapper: BookingStatusMapper,
    val imageAddressMapper: ImageUrlProvider,
)
