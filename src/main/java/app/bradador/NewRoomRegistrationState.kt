/*
 * An immutable snapshot of room-registration state. Both results start as Empty, the room id
 * starts at 0 and the two optional fields start as null.
 */
package app.bradador

import app.common.result.Result2
import app.room2.RoomAttribute
import room.model.RoomDetail

data class NewRoomRegistrationState(
    val roomId: Long = 0,
    val allAttributes: Result2<List<RoomAttribute>> = Result2.Empty,
    val roomDetail: Result2<RoomDetail> = Result2.Empty,
    val isRoomEditRestricted: Boolean? = null,
    val nextOffPeakDate: String? = null
)
