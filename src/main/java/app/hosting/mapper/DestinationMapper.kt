package app.hosting.mapper

import image.url.ImageUrlProvider

/**
 * Holds the ImageUrlProvider and the city mappers it was built with.
 */
class DestinationMapper(
    val imageUrlProvider: ImageUrlProvider,
    val cityMapper: CityMapper,
    val cityImageMapper: CityImageMapper,
)
