package app.ui.alignment

/**
 * Handed to HostRoomRepository by the DI graph; it keeps no state.
 */
class AlignmentHelper
