package app.mapper

import image.url.ImageUrlProvider

/**
 * Only exposes the ImageUrlProvider it was given and adds no behavior.
 */
class CoverImageAddressHolder(val imageAddressMapper: ImageUrlProvider)
