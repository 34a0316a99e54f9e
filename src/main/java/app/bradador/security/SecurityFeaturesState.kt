/*
 * Holds the immutable screen state. Every field has a default, so SecurityFeaturesState() is an
 * empty, non-loading state with no room id.
 */
package app.bradador.security

import app.common.result.Result2
import app.itemmodels.CheckBoxItemDataModel
import app.room2.RoomAttribute
import room.model.RoomArea

data class SecurityFeaturesState(
    val allAttribute: List<RoomAttribute> = emptyList(),
    val roomAreas: Result2<List<RoomArea>> = Result2.Empty,
    val roomId: Long? = null,
    val showLoading: Boolean = false,
    val attrs: List<CheckBoxItemDataModel> = emptyList()
)
