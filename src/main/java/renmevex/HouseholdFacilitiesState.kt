/*
 * Immutable UI state for the household facilities screen. With its defaults it describes an empty
 * screen with no room, no attributes and no loading.
 */
package renmevex

import app.common.result.Result2
import app.itemmodels.CheckBoxItemDataModel
import app.room2.RoomAttribute
import room.model.RoomArea

data class HouseholdFacilitiesState(
    val allAttribute: List<RoomAttribute> = emptyList(),
    val roomAreas: Result2<List<RoomArea>> = Result2.Empty,
    val roomId: Long? = null,
    val showLoading: Boolean = false,
    val attrs: List<CheckBoxItemDataModel> = emptyList()
)
