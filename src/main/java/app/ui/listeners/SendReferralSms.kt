/*
 * Sends the referral request for a phone number and posts the result to mutableState inside a
 * ConsumableEvent. SubmitReferralCode runs this from a coroutine and passes its code string as the
 * phone number.
 */
package app.ui.listeners

import app.common.result.ConsumableEvent
import app.common.result.toMessage
import app.common.result.Result
import app.common.result.Result2
import app.model.EmptySerializable
import ir.cyvimex.referral.ReferralViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ReferralViewModel.sendReferralSms(phoneNumber: String) {
    when (val result = roomRepository.findByKey(phoneNumber = phoneNumber)) {
        is Result.Success -> {
            // Success carries no data, so an EmptySerializable fills the Ok value.
            mutableState.value = ConsumableEvent(Result2.Ok(EmptySerializable()))
        }
        is Result.Failure -> {
            // Failure keeps the repository's message and error code inside the same event wrapper.
            mutableState.value = ConsumableEvent(
                Result2.Error(
                    message = result.error.toMessage(),
                    messageCode = result.errorCode
                )
            )
        }
    }
}

/** The referral code's submit as a coroutine block, as ReferralSendTextListener launches it. */
class SubmitReferralCode(
    private val viewModel: ReferralViewModel,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sendReferralSms(code)
}
