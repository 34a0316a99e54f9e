/*
 * Looks up the phone number as a key in roomRepository and writes the outcome into the view model
 * state, clearing submitLoading in both cases.
 */
package guest.referral

import app.common.result.ConsumableEvent
import app.common.result.Result
import app.model.EmptySerializable
import ir.cyvimex.profile.guestreferral.GuestReferralViewModel

suspend fun GuestReferralViewModel.SendSmsCoroutine(phone: String) {
    // Each branch wraps its payload in a ConsumableEvent: the error on failure, an
    // EmptySerializable on success.
    when (val result = roomRepository.findByKey(phone)) {
        is Result.Failure -> state.value = state.value.copy(error = ConsumableEvent(result.error), submitLoading = false)
        is Result.Success -> state.value = state.value.copy(successful = ConsumableEvent(EmptySerializable()), submitLoading = false)
    }
}
