package app.hosting.mapper

import image.url.ImageUrlProvider

/**
 * Holds the ImageUrlProvider that banner image URLs are built with.
 */
class BannerMapper(val imageUrlProvider: ImageUrlProvider)
