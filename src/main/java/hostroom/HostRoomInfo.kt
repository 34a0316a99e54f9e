package hostroom

/**
 * Written (it stands nowhere): the building information of the room being registered: the
 * building's size, its lobby and its WC, each one of [Option].
 */
data class HostRoomInfo(
    val size: Option? = null,
    val lobby: Option? = null,
    val wC: Option? = null,
) {
    enum class Option { NONE, PRIVATE, SHARED }
}
