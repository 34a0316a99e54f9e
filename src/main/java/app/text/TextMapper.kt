package app.text

/**
 * Handed to HostRoomRepository by the DI graph; it keeps no state.
 */
class TextMapper
