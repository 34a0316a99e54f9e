/*
 * Loads a room type's rejection reasons into state; on failure the previous reasons stay.
 */
package app.roomtype.select

suspend fun RoomTypeViewModel.setInitialRoomType(roomTypeId: Long) {
    val result = roomTypeDataSource.source.getRejectionReasons(roomTypeId)
    val reasons = result.asSuccess()?.value
    if (reasons != null) {
        state.value = state.value.copy(rejectionReasons = reasons)
    }
}
