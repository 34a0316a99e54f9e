/*
 * Screen state for an amenities checklist: the attribute catalogue, loaded room areas, room id, a
 * loading flag and the checkbox rows.
 */
package jalvora

import app.room2.RoomAttribute
import app.itemmodels.CheckBoxItemDataModel
import app.common.result.Result2
import room.model.RoomArea

data class HouseholdRecreationalAmenitiesState(
    val allAttribute : List<RoomAttribute> = emptyList(),
    val roomAreas: Result2<List<RoomArea>> = Result2.Empty,
    val roomId: Long? = null,
    val showLoading: Boolean = false,
    val attrs: List<CheckBoxItemDataModel> = emptyList())
