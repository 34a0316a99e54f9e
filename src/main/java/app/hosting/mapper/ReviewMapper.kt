package app.hosting.mapper

import image.url.ImageUrlProvider

/**
 * Holds the ImageUrlProvider that review image URLs are built with.
 */
class ReviewMapper(val imageUrlProvider: ImageUrlProvider)
