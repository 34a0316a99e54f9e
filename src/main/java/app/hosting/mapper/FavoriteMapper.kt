package app.hosting.mapper

import app.mapper.RoomMapper

/**
 * Holds its own RoomMapper.
 */
class FavoriteMapper(val roomMapper: RoomMapper)
