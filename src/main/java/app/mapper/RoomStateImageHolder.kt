/*
 * Pairs a RoomStateMapper with an ImageUrlProvider as two read-only constructor properties.
 */
package app.mapper

import image.url.ImageUrlProvider

class RoomStateImageHolder(
    val stateMapper: RoomStateMapper,
    val imageAddressMapper: ImageUrlProvider,
)
