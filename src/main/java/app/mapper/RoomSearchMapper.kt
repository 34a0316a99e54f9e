package app.mapper

import image.url.ImageUrlProvider

/**
 * Takes a RoomMapper and an ImageUrlProvider. It declares no members.
 */
class RoomSearchMapper(
    roomMapper:  RoomMapper,
    imageAddressMapper: ImageUrlProvider,
)
