/*
 * Holds the amenities step state: all attributes, room areas wrapped in a result, an optional room
 * id, a loading flag and checkbox item models.
 */
package telvivio

import app.common.result.Result2
import app.itemmodels.CheckBoxItemDataModel
import app.room2.RoomAttribute
import room.model.RoomArea

data class AmenitiesStepState (
    val allAttribute: List<RoomAttribute>,
    val roomAreas: Result2<List<RoomArea>>,
    val roomId: Long? = null,
    val showLoading: Boolean = false,
    val attrs: List<CheckBoxItemDataModel>,
) {
        /**
         * Gives the starting state, with empty lists, an empty result, no room id and loading off.
         */
        constructor() : this(
            allAttribute = emptyList(),
            roomAreas = Result2.Empty,
            roomId = null,
            showLoading = false,
            attrs = emptyList()
        )
}
