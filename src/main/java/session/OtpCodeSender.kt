package session

import app.common.result.Result
import app.forgetpassword.ForgetPasswordResult
import auth.v2.repository.AuthV2RepositoryImpl

/**
 * Asks the API to send a password-reset code to the phone number (ForgetPassword), as the
 * forgotten-password step's view model calls it.
 */
class OtpCodeSender(private val repository: AuthV2RepositoryImpl) {
    suspend fun getOtpCode(phoneNumber: String): Result<ForgetPasswordResult> = repository.forgetPassword(phoneNumber)
}
