/*
 * Turns authentication network calls into domain results: each suspend method wraps its arguments
 * in a request body, awaits a single AuthApi call, and on success copies the response DTO into a
 * domain model. Failures skip the mapping and carry their error onward. The methods keep no
 * mutable state of their own and impose no call order on one another. The exception is logout: it
 * is not suspending, and it starts sign-out work in a detached coroutine.
 */
package auth.v2.repository

import app.analytics.AnalyticsTracker
import app.common.result.Result
import app.forgetpassword.ForgetPasswordResult
import app.model.EmptySerializable
import app.model.UserType
import app.network.UserManager
import app.signup.SignUp
import app.usercheck.UserCheck
import app.userinfo.UserInfo
import app.verification.SendVerification
import auth.UserCredential
import auth.api.AuthApi
import auth.v2.domain.AuthRepository
import image.url.ImageUrlProvider
import ir.cyvimex.auth_v2.data.model.check_otp.CheckUserVerificationCodeBody
import ir.cyvimex.auth_v2.data.model.check_otp.SendVerificationCodeBody
import ir.cyvimex.auth_v2.data.model.check_user_phone.UserCheckBody
import ir.cyvimex.auth_v2.data.model.forget_password.ForgetPasswordBody
import ir.cyvimex.auth_v2.data.model.forget_password.ResetPasswordBody
import ir.cyvimex.auth_v2.data.model.login_with_password.ArcValueDto
import ir.cyvimex.auth_v2.data.model.login_with_password.LoginWithPasswordBody
import ir.cyvimex.auth_v2.data.model.sign_up.SignUpBody
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Maps AuthApi responses to domain models. Every failure is passed on with its AppError unchanged.
 * Null DTO fields are replaced by defaults, so the domain models never carry nulls.
 */
class AuthV2RepositoryImpl @Inject constructor(
    private val api: AuthApi,
    val userManager: UserManager,
    private val imageAddressMapper: ImageUrlProvider,
) : AuthRepository {
    override suspend fun checkUser(userName: String): Result<UserCheck> {
        val result = api.checkUserReady(UserCheckBody(userName = userName))
        // A new Failure is built around the same error instead of returning result itself, because
        // result's type parameter is the DTO type, not UserCheck.
        return when (result) {
            is Result.Failure -> {
                Result.Failure(result.error)
            }

            is Result.Success -> {
                val dto = result.value
                Result.Success(
                    UserCheck(
                        isShortOtp = dto.isShortOtp ?: false,
                        shouldSignIn = dto.shouldSignIn ?: false,
                        shouldSignUp = dto.shouldSignUp ?: false,
                        timeExpiration = dto.timeExpiration ?: 0,
                        userName = dto.userName ?: "0"
                    )
                )
            }
        }
    }

    /**
     * The response body is discarded. A Success only signals that the API call succeeded, and it
     * carries a fresh Any() with no data.
     */
    override suspend fun checkVerificationCode(
        userName: String, code: String
    ): Result<Any> {
        val result = api.checkVerificationCode(
            CheckUserVerificationCodeBody(
                username = userName, code = code
            )
        )
        return when (result) {
            is Result.Failure -> {
                Result.Failure(result.error)
            }

            is Result.Success -> {
                Result.Success(Any())
            }
        }
    }

    override suspend fun signUpUser(
        firstName: String, lastName: String, password: String, userName: String
    ): Result<SignUp> {
        val result = api.signUp(
            SignUpBody(
                firstName = firstName,
                lastName = lastName,
                password = password,
                userName = userName,
            )
        )
        return when (result) {
            is Result.Failure -> {
                Result.Failure(result.error)
            }

            is Result.Success -> {
                val dto = result.value
                // The domain phoneNumber is filled from the DTO's userName. A missing userId
                // defaults to 0L, while getUserInfo uses -1L for a missing id.
                Result.Success(
                    SignUp(
                        firstName = dto.firstName ?: "",
                        lastName = dto.lastName ?: "",
                        password = dto.password ?: "",
                        phoneNumber = dto.userName ?: "",
                        userId = dto.userId ?: 0L
                    )
                )
            }
        }
    }

    override suspend fun sendVerificationCode(userName: String): Result<SendVerification> {
        val result = api.sendVerificationCode(SendVerificationCodeBody(userName = userName))
        return when (result) {
            is Result.Failure -> {
                Result.Failure(result.error)
            }
            is Result.Success -> {
                val dto = result.value
                Result.Success(
                    SendVerification(timeExpiration = dto.timeExpiration ?: 0)
                )
            }
        }
    }

    /**
     * arcValues is sent only for a non-blank otpCode. A null, "" or "  " gives null, while "1234"
     * gives ArcValueDto("1234").
     */
    override suspend fun loginWithPassword(
        userName: String, password: String, otpCode: String?
    ): Result<UserCredential> {
        val result = api.loginWithPassword(
            LoginWithPasswordBody(
                password = password,
                clientId = "ClientId",
                clientSecret = "secret",
                userName = userName,
                arcValues = otpCode?.takeIf { !it.isBlank() }?.let { ArcValueDto(it) }
            )
        )
        return when (result) {
            is Result.Failure -> {
                Result.Failure(result.error)
            }
            is Result.Success -> {
                val dto = result.value
                // A missing expiresIn becomes -1L, so it never reads as a zero lifetime.
                Result.Success(
                    UserCredential(
                        accessToken = dto.accessToken ?: "",
                        tokenType = dto.tokenType ?: "",
                        expiresIn = dto.expiresIn ?: -1L
                    )
                )
            }
        }
    }

    override suspend fun forgetPassword(phoneNumber: String): Result<ForgetPasswordResult> {
        // The phone number is passed positionally as the only argument of ForgetPasswordBody.
        val result = api.forgetPassword(ForgetPasswordBody(phoneNumber))
        return when (result) {
            is Result.Failure -> {
                Result.Failure(result.error)
            }
            is Result.Success -> {
                val dto = result.value
                // A missing timeExpiration becomes 0 and a missing phoneNumber becomes an empty
                // string.
                Result.Success(
                    ForgetPasswordResult(
                        timeExpiration = dto.timeExpiration ?: 0,
                        phoneNumber = dto.phoneNumber ?: ""
                    )
                )
            }
        }
    }

    override suspend fun resetPassword(
        verifyCode: String,
        newPassword: String,
        phoneNumber: String
    ): Result<EmptySerializable> {
        val result = api.resetPassword(
            ResetPasswordBody(
                verifyCode = verifyCode,
                newPassword = newPassword,
                phoneNumber = phoneNumber
            )
        )
        // The reset response content is ignored. Callers get a new EmptySerializable on success
        // and the original error otherwise.
        return when (result) {
            is Result.Failure -> {
                Result.Failure(result.error)
            }
            is Result.Success -> {
                Result.Success(EmptySerializable())
            }
        }
    }

    override suspend fun getUserInfo(): Result<UserInfo> {
        val result = api.getUserInfo()
        return when (result) {
            is Result.Failure -> {
                Result.Failure(result.error)
            }

            is Result.Success -> {
                // The user info request takes no arguments, so the API call alone decides which
                // user is returned.
                val dto = result.value
                // A missing id maps to -1L, missing strings map to empty strings, and a missing
                // isHost maps to false.
                Result.Success(
                    UserInfo(
                        userId = dto.id ?: -1L,
                        firstName = dto.firstName ?: "",
                        lastName = dto.lastName ?: "",
                        profileImageUrl = imageAddressMapper.mediaImageUrl(dto.profileImageId),
                        profileImageBiography = dto.bio ?: "",
                        email = dto.emailAddress ?: "",
                        isHost = dto.isHost ?: false,
                        nationalCardCode = dto.nationalCode ?: "",
                        userName = dto.userName ?: ""
                    )
                )
            }
        }
    }

    /**
     * This method is not suspending. launch returns at once, so the caller carries on before
     * signOutUser has finished, and nothing here reports whether it failed.
     */
    override fun logout() {
        // Inside the coroutine the two steps run one after the other, so the analytics call only
        // starts once signOutUser has returned.
        GlobalScope.launch {
            userManager.signOutUser()
            // This reads the user type once the session is cleared, so the role recorded is the
            // signed-out one.
            AnalyticsTracker.trackRoleChange(asGuest = userManager.userInfoProvider.getRole() == UserType.Guest)
        }
    }
}
