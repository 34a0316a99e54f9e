package auth.usecase

import app.common.result.Result
import auth.v2.domain.AuthRepository

/** Checks the one-time code that the API sent to the phone number. */
class CheckVerificationCodeUseCase(private val repository: AuthRepository) {
    suspend operator fun invoke(phone: String, verificationCode: String): Result<Any> =
        repository.checkVerificationCode(phone, verificationCode)
}
