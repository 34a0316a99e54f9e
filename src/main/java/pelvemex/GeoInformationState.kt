/*
 * Immutable UI state for the location form, changed only through copy. By default there is no
 * error, no room id and a fixed starting coordinate, and both features start unchecked with empty
 * descriptions and no loading.
 */
package pelvemex

import app.common.result.AppError
import app.common.result.ConsumableEvent

data class GeoInformationState(
    val error: ConsumableEvent<AppError>? = null,
    val roomId: Long? = null,
    val selectedLatitude: Double = 35.7219,
    val selectedLongitude: Double = 51.3347,
    val locationHasRuggedRoad: Boolean = false,
    val locationHasFootPath: Boolean = false,
    val ruggedRoadDescription: String = "",
    val footPathDescription: String = "",
    val showLoading: Boolean = false,
    val tileSource: String? = null
)
