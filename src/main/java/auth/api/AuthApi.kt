/*
 * Declares the account HTTP endpoints as Retrofit suspend functions. They cover checking whether a
 * user is ready to log in, fetching user info, password login, sending and checking verification
 * codes, resetting or recovering a password, and registering. Each POST sends its single argument
 * as the request body. Every call returns its response wrapped in Result.
 */
package auth.api

import app.common.result.Result
import ir.cyvimex.auth_v2.data.model.check_otp.CheckUserVerificationCodeBody
import ir.cyvimex.auth_v2.data.model.check_otp.SendVerificationCodeBody
import ir.cyvimex.auth_v2.data.model.check_otp.SendVerificationDto
import ir.cyvimex.auth_v2.data.model.check_user_phone.UserCheckBody
import ir.cyvimex.auth_v2.data.model.check_user_phone.UserCheckDto
import ir.cyvimex.auth_v2.data.model.forget_password.ForgetPasswordBody
import ir.cyvimex.auth_v2.data.model.forget_password.ForgetPasswordDto
import ir.cyvimex.auth_v2.data.model.forget_password.ResetPasswordBody
import ir.cyvimex.auth_v2.data.model.login_with_password.CredentialDto
import ir.cyvimex.auth_v2.data.model.login_with_password.LoginWithPasswordBody
import ir.cyvimex.auth_v2.data.model.sign_up.SignUpBody
import ir.cyvimex.auth_v2.data.model.sign_up.SignUpDto
import ir.cyvimex.auth_v2.data.model.user_info.UserInfoDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL path; password
 * login sits under a different prefix than the rest.
 */
interface AuthApi {
    @POST("odata/Cyvimex/Users/ReadyForLogin")
    suspend fun checkUserReady(@Body body: UserCheckBody): Result<UserCheckDto>

    @GET("odata/Cyvimex/Users/UserInfo")
    suspend fun getUserInfo(): Result<UserInfoDto>

    @POST("api/v1/identity/login")
    suspend fun loginWithPassword(@Body body: LoginWithPasswordBody): Result<CredentialDto>

    /**
     * This call and resetPassword declare Any as the response body type, so callers get no typed
     * payload.
     */
    @POST("odata/Cyvimex/Users/CheckVerificationCode")
    suspend fun checkVerificationCode(@Body body: CheckUserVerificationCodeBody): Result<Any>

    @POST("odata/Cyvimex/Users/SendVerificationCode")
    suspend fun sendVerificationCode(@Body body: SendVerificationCodeBody): Result<SendVerificationDto>

    @POST("odata/Cyvimex/Users/ResetPassword")
    suspend fun resetPassword(@Body body: ResetPasswordBody): Result<Any>

    @POST("odata/Cyvimex/Users/ForgetPassword")
    suspend fun forgetPassword(@Body body: ForgetPasswordBody): Result<ForgetPasswordDto>

    @POST("odata/Cyvimex/Users/Register")
    suspend fun signUp(@Body body: SignUpBody): Result<SignUpDto>
}
