/*
 * Counts the state's expirationTime down by one each second, updating state before each one-second
 * delay.
 */
package auth.forgetpassword

import kotlinx.coroutines.delay

suspend fun ForgetPasswordOtpViewModel.startCountdown() {
        while (state.value.expirationTime > 0) {
            state.value = state.value.copy(expirationTime = state.value.expirationTime - 1)
            delay(1000)
        }
    }
