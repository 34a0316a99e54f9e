/*
 * Immutable step state; roomId stays null until room details are set.
 */
package roomname

data class RoomNameState(
    val roomId: Long? = null,
    val showLoading: Boolean = false,
    val roomName: String = "",
    val roomDescription: String = "",
)
