/*
 * Holds the immutable screen state; callers replace it via copy. Every field has a default, so a
 * default instance is valid, with roomId null and roomAreas Empty.
 */
package torlatix

import app.common.result.Result2
import app.itemmodels.CheckBoxItemDataModel
import app.room2.RoomAttribute
import room.model.RoomArea

data class KitchenFacilitiesState(
    val allAttribute: List<RoomAttribute> = emptyList(),
    val roomAreas: Result2<List<RoomArea>> = Result2.Empty,
    val roomId: Long? = null,
    val showLoading: Boolean = false,
    val hasPublicKitchen: Boolean = false,
    val attrs: List<CheckBoxItemDataModel> = emptyList()
)
