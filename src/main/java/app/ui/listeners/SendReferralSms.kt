package app.ui.listeners

import app.common.result.ConsumableEvent
import app.common.result.ErrorMessages
import app.common.result.Result
import app.common.result.Result2
import app.model.EmptySerializable
import ir.cyvimex.referral.ReferralViewModel

suspend fun ReferralViewModel.sendReferralSms(phoneNumber: String) {
    // phoneNumber is passed through exactly as given, with no checks here.
    when (val result = repository.findByKey(phoneNumber = phoneNumber)) {
        is Result.Success -> {
            // Success has no payload, so an EmptySerializable is set to signal it.
            _state.value = ConsumableEvent(Result2.Ok(EmptySerializable()))
        }
        is Result.Failure -> {
            // Each call wraps its result in a new ConsumableEvent that replaces the previous one.
            _state.value = ConsumableEvent(
                Result2.Error(
                    message = ErrorMessages.toMessage(result.error),
                    errorCode = result.errorCode
                )
            )
        }
    }
}
