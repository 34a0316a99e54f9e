package auth.usecase

import app.common.result.Result
import app.verification.SendVerification
import auth.v2.domain.AuthRepository

/** Asks the API to send a new one-time code to the phone number. */
class RequestOtpUseCase(private val repository: AuthRepository) {
    suspend operator fun invoke(phoneNumber: String): Result<SendVerification> =
        repository.sendVerificationCode(phoneNumber)
}
