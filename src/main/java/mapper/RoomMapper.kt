package mapper

import app.model.RoomEntity2
import app.rooms.mapper.toRoomStateModel
import app.rooms.model.RoomStateModel

/** Maps the API's rooms to list rows' states (the public profile's rooms). */
class RoomMapper {
    /** A room and the number of guests that its prices are for, as a row's state. */
    fun roomMapperGrid(roomAndPersons: Pair<RoomEntity2, Int>): RoomStateModel = toRoomStateModel(roomAndPersons)
}
