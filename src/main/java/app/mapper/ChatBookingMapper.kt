/*
 * Bundles an image URL provider with the booking and chat status mappers, without adding any
 * behavior.
 */
package app.mapper

import app.chat.ChatStatusMapper
import image.url.ImageUrlProvider

class ChatBookingMapper(
    val imageAddressMapper:  ImageUrlProvider,
    val bookingStatusMapper: BookingStatusMapper,
    val chatStatusMapper: ChatStatusMapper,
)
