/*
 * Immutable snapshot of the extra-info screen: a progress flag, optional error and success events,
 * and nullable profile fields that default to null.
 */
package profile.extrainfo

import app.common.result.ConsumableEvent
import app.model.EmptySerializable

data class ExtraInfoStateModel(
    val isProcessing: Boolean = false,
    val error: ConsumableEvent<String>? = null,
    val successful: ConsumableEvent<EmptySerializable>? = null,
    val phone: String? = null,
    val emergencyPhone: String? = null,
    val stateId: Long? = null,
    val stateName: String? = null,
    val cityId: Long? = null,
    val cityName: String? = null,
    val address: String? = null,
    val languages: String? = null,
    val job: String? = null
) {
    companion object {
        /**
         * A default-built model, not processing, with no events and every field null.
         */
        val EMPTY = ExtraInfoStateModel()
    }
}
