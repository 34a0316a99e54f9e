package app.hosting.mapper

import image.url.ImageUrlProvider

/**
 * Holds the ImageUrlProvider that guest image URLs are built with.
 */
class GuestMapper(val imageUrlProvider: ImageUrlProvider)
