/*
 * Immutable room entry or exit for a guest. The sealed InOutType has exactly two subclasses,
 * EnterType and ExitType, and each carries an event id.
 */
package app.model

data class HostingRoomInOutEntity(
    val roomId: Long,
    val imageUrl: String,
    val roomName: String,
    val guestName: String,
    val type: InOutType
) {
    sealed class InOutType(val eventId: Long) {
        class EnterType(eventId: Long) : app.model.HostingRoomInOutEntity.InOutType(eventId)
        class ExitType(eventId: Long) : app.model.HostingRoomInOutEntity.InOutType(eventId)
    }
}
