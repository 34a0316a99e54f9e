package app.mapper

/**
 * Only holds a BookingStatusMapper. It declares no other members.
 */
class RoomStatusHolder(val roomStatusMapper: BookingStatusMapper)
