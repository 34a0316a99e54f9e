/*
 * A snapshot of the password-change UI: a processing flag plus optional error and success events,
 * where EMPTY is idle with no events.
 */
package changepassword

import app.common.result.ConsumableEvent
import app.model.EmptySerializable

data class ChangePasswordStateModel(
    val isProcessing: Boolean,
    val error: ConsumableEvent<String>?,
    val successful: ConsumableEvent<EmptySerializable>?,
) {
    companion object {
        val EMPTY = ChangePasswordStateModel(
            isProcessing = false,
            error = null,
            successful = null
        )
    }
}
