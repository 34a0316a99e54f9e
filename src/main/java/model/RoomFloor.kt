package model

/** Written (it stands nowhere): a floor that the host picks for the room ([title] is what shows). */
data class RoomFloor(val id: Long, val title: String) {
    companion object {
        /** The floors the picker offers: the basement, the ground floor, then floors one to ten. */
        val all: List<RoomFloor> = listOf(RoomFloor(-1, "Basement"), RoomFloor(0, "Ground floor")) +
            (1L..10L).map { RoomFloor(it, "Floor $it") }
    }
}
