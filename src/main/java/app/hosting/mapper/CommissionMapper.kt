package app.hosting.mapper

/**
 * Handed to HostRoomRepository by the DI graph; it keeps no state.
 */
class CommissionMapper
