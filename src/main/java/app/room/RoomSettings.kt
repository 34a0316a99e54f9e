package app.room

/**
 * The settings of one host room that RoomRepository.updateRoomSettings sends.
 */
class RoomSettings
