/*
 * Wraps a single ImageUrlProvider in a property and adds no behavior.
 */
package app.mapper

import image.url.ImageUrlProvider

class ImageAddressHolder(
    val imageAddressMapper: ImageUrlProvider,
)
