package app.ui.typography

/**
 * Handed to HostRoomRepository by the DI graph; it keeps no state.
 */
class TypographyFactory
