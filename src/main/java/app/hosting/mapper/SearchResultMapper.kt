package app.hosting.mapper

import app.mapper.FilterMapper
import app.mapper.RoomMapper
import image.url.ImageUrlProvider

/**
 * Holds the ImageUrlProvider, RoomMapper, DestinationMapper and FilterMapper it was built with.
 */
class SearchResultMapper(
    val imageUrlProvider: ImageUrlProvider,
    val roomMapper: RoomMapper,
    val destinationMapper: DestinationMapper,
    val filterMapper: FilterMapper,
)
