/*
 * Pairs a RoomStateMapper with an ImageUrlProvider as properties and adds no behavior.
 */
package app.mapper

import image.url.ImageUrlProvider

class ImageStateMapper(
    val stateMapper: RoomStateMapper,
    val imageAddressMapper: ImageUrlProvider,
)
