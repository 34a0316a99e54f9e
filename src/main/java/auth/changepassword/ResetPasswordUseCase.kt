package auth.changepassword

import app.common.result.Result
import app.model.EmptySerializable
import auth.v2.domain.AuthRepository

/** Sets a new password for the phone number with the code that the forgotten-password step verified. */
class ResetPasswordUseCase(private val repository: AuthRepository) {
    suspend operator fun invoke(verifyCode: String, newPassword: String, phoneNumber: String): Result<EmptySerializable> =
        repository.resetPassword(verifyCode, newPassword, phoneNumber)
}
