package app.timeout

/**
 * Created anew for each HostRoomRepository, so repositories never share one.
 */
class TimeoutHelper
