/*
 * Loads a room's detail into the view model state. The bed-set and extra-blanket counts come from
 * the first "Self" area's attributes, and then the full area list is published as Ok, or the error
 * as Error on failure.
 */
package app.peldadex

import app.common.result.Result2
import app.common.result.Result

suspend fun BedroomLivingViewModel.loadRoomDetail(roomId: Long) {
    when (val res = repository.repository.getRoomDetail(roomId)) {
        is Result.Success -> {
            // Takes the first "Self" area and its first "NumberOfBedSet" attribute. For example,
            // value "2" with a null description gives mattressCount 2 and an empty description,
            // while a null value gives 0.
            val attr = res.value.roomAreas
                ?.firstOrNull {
                    it.roomAreaType == "Self"
                }
                ?.cynoVo
                ?.firstOrNull {
                    it.attributeId == "NumberOfBedSet"
                }
            // When no such attribute exists, the previous mattress fields stay as they were.
            if (attr != null) {
                state.value = state.value.copy(
                    mattressCount = attr.value
                        ?.toInt()
                        ?: 0,
                    mattressDescription = attr.description
                        ?: ""
                )
            }

            val blanketAttr = res.value.roomAreas
                ?.firstOrNull {
                    it.roomAreaType == "Self"
                }
                ?.cynoVo
                ?.firstOrNull {
                    it.attributeId == "NumberOfExtraBlanket"
                }
            if (blanketAttr != null) {
                state.value = state.value.copy(
                    blanketCount = blanketAttr.value
                        ?.toInt()
                        ?: 0,
                    blanketDescription = blanketAttr.description
                        ?: ""
                )
            }

            state.value = state.value.copy(
                roomAreas = Result2.Ok(
                    res.value.roomAreas
                        ?: emptyList()
                )
            )
        }
        is Result.Failure -> {
            // Failure replaces only roomAreas, so the counts and descriptions keep their last
            // values.
            state.value = state.value.copy(
                roomAreas = Result2.Error(res.error)
            )
        }
    }
}
