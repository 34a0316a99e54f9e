package app.address

import image.url.ImageUrlProvider

/**
 * A small value object used to hold an [ImageUrlProvider] dependency.
 *
 * @property imageAddressMapper The image-URL-provider abstraction.
 */
class ImageAddressHolder(
    val imageAddressMapper: ImageUrlProvider
)
