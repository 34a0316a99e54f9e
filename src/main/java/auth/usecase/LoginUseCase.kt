package auth.usecase

import app.common.result.Result
import auth.UserCredential
import auth.v2.domain.AuthRepository

/** Signs in with the password, or with the one-time code when verificationCode is not blank. */
class LoginUseCase(private val repository: AuthRepository) {
    suspend operator fun invoke(phone: String, password: String, verificationCode: String?): Result<UserCredential> =
        repository.loginWithPassword(phone, password, verificationCode)
}
