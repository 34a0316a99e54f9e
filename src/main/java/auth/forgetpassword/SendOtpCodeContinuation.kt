/*
 * Submits the OTP through the auth repository. On success it emits NavigateToLogin, stores the
 * returned expiration time and starts the countdown; on failure it emits a Failure event carrying
 * the error.
 */
package auth.forgetpassword

import androidx.lifecycle.viewModelScope
import app.common.result.Result
import auth.v2.repository.AuthV2RepositoryImpl
import kotlinx.coroutines.launch
import app.forgetpassword.ForgetPasswordResult

private fun ForgetPasswordOtpViewModel.sendOtpCode(otpCode: String) {
    viewModelScope.launch {
        when (val result = (authDataSource.repository as AuthV2RepositoryImpl).forgetPassword(otpCode)) {
            is Result.Success -> {
                eventChannel.send(ForgetPasswordOtpResult.NavigateToLogin)

                state.value = state.value.copy(expirationTime = (result.value as ForgetPasswordResult).timeExpiration)
                // Launched separately because startCountdown loops until zero and would otherwise
                // hold this coroutine.
                viewModelScope.launch {
                    startCountdown()
                }
            }
            is Result.Failure -> {
                eventChannel.send(ForgetPasswordOtpResult.Failure(result.error))
            }
        }
    }
}
