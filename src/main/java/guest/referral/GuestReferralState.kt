/*
 * Immutable screen state holding the typed phone number and its validation, the loaded referral
 * info, error and success events, and a submit-in-progress flag.
 */
package guest.referral

import app.model.EmptySerializable
import app.model.ReferralInfoEntity
import app.common.result.AppError
import app.common.result.ConsumableEvent
import app.common.result.Result2

data class GuestReferralState(
    val phoneNumber: String?,
    val validateNumber: Validation?,
    val userReferralInfo: Result2<ReferralInfoEntity>,
    val error: ConsumableEvent<AppError>?,
    val successful: ConsumableEvent<EmptySerializable>?,
    val submitLoading: Boolean
)
