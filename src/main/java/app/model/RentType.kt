package app.model

/**
 * How a room is rented out. The room list sends none, so RoomEntity2.rentType stays null there.
 */
enum class RentType
