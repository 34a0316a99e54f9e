package auth.v2.domain

import app.common.result.Result
import app.forgetpassword.ForgetPasswordResult
import app.model.EmptySerializable
import app.signup.SignUp
import app.usercheck.UserCheck
import app.userinfo.UserInfo
import app.verification.SendVerification
import auth.UserCredential

/**
 * Sign-in, sign-up and password reset against the API. A failure carries the API's error.
 */
interface AuthRepository {
    /** Whether the phone number has an account (sign in) or not (sign up); the API sends it a code. */
    suspend fun checkUser(userName: String): Result<UserCheck>

    suspend fun checkVerificationCode(userName: String, code: String): Result<Any>

    suspend fun signUpUser(firstName: String, lastName: String, password: String, userName: String): Result<SignUp>

    /** Sends a new one-time code to the phone number. */
    suspend fun sendVerificationCode(userName: String): Result<SendVerification>

    /** Signs in with the password, or with the one-time code when otpCode is not blank. */
    suspend fun loginWithPassword(userName: String, password: String, otpCode: String?): Result<UserCredential>

    suspend fun forgetPassword(phoneNumber: String): Result<ForgetPasswordResult>

    suspend fun resetPassword(verifyCode: String, newPassword: String, phoneNumber: String): Result<EmptySerializable>

    suspend fun getUserInfo(): Result<UserInfo>

    fun logout()
}
