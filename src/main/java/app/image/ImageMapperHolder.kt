/*
 * Holds a single ImageUrlProvider, read through the imageAddressMapper property.
 */
package app.image

import image.url.ImageUrlProvider

class ImageMapperHolder(
    val imageAddressMapper: ImageUrlProvider,
)
