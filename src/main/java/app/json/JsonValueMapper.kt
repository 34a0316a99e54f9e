package app.json

/**
 * Handed to HostRoomRepository by the DI graph; it keeps no state.
 */
class JsonValueMapper
