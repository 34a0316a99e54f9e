package app.hosting.mapper

import image.url.ImageUrlProvider

/**
 * Holds the ImageUrlProvider that city image URLs are built with.
 */
class CityImageMapper(val imageUrlProvider: ImageUrlProvider)
