package app.roomtype.select

import app.bradador.model.RoomType
import app.common.result.Result2
import app.room2.RoomAttribute

/**
 * The room type step: the types and rent types to pick from, the picks (null until made), the
 * error flags that the submit sets for a missing pick, and the review's rejection reasons.
 */
data class RoomTypeState(
    val roomId: Long = 0,
    val roomTypes: Result2<List<RoomType>> = Result2.Empty,
    val roomRentTypes: Result2<List<RoomAttribute.AttributeValue>> = Result2.Empty,
    val selectedRoomTypeId: Long? = null,
    val selectedRoomRentTypeName: String? = null,
    val showSelectedRoomTypeError: Boolean = false,
    val showSelectedRentTypeError: Boolean = false,
    val isSaving: Boolean = false,
    val rejectionReasons: List<String> = emptyList(),
)
