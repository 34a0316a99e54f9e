/*
 * Checks that the auth request and response models are written and read by a Moshi built with no
 * extra factories, so each model's own adapter does the work. The helper json finds the adapter
 * for the call site's type and writes a value; read parses text back. The helper rejected runs a
 * block and returns the JsonDataException's message, so tests can check which JSON key it names.
 * The tests cover the exact request JSON, required fields that are missing or null, and responses
 * with extra or missing keys.
 */
package ir.cyvimex

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import ir.cyvimex.auth_v2.data.model.check_otp.CheckUserVerificationCodeBody
import ir.cyvimex.auth_v2.data.model.check_otp.SendVerificationDto
import ir.cyvimex.auth_v2.data.model.check_user_phone.UserCheckBody
import ir.cyvimex.auth_v2.data.model.check_user_phone.UserCheckDto
import ir.cyvimex.auth_v2.data.model.forget_password.ForgetPasswordBody
import ir.cyvimex.auth_v2.data.model.forget_password.ForgetPasswordDto
import ir.cyvimex.auth_v2.data.model.forget_password.ResetPasswordBody
import ir.cyvimex.auth_v2.data.model.login_with_password.ArcValueDto
import ir.cyvimex.auth_v2.data.model.login_with_password.CredentialDto
import ir.cyvimex.auth_v2.data.model.login_with_password.LoginWithPasswordBody
import ir.cyvimex.auth_v2.data.model.sign_up.SignUpBody
import ir.cyvimex.auth_v2.data.model.sign_up.SignUpDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * The login, sign-up, OTP and reset-password API models through their own generated adapters, as
 * the app's Moshi finds them (@JsonClass, no reflection factory).
 */
class AuthV2ModelsTest {
    private val moshi = Moshi.Builder().build()

    /**
     * The reified T is the static type at the call site, so json(UserCheckBody(...)) uses
     * UserCheckBody's adapter, whatever the runtime subclass.
     */
    private inline fun <reified T> json(value: T): String = moshi.adapter(T::class.java).toJson(value)
    /**
     * fromJson gives null only for a JSON null literal; the !! turns that into an exception, so
     * callers always get a non-null T.
     */
    private inline fun <reified T> read(text: String): T = moshi.adapter(T::class.java).fromJson(text)!!

    /**
     * Only JsonDataException is caught; any other exception from the block propagates out of the
     * test unchanged.
     */
    private fun rejected(block: () -> Unit): String {
        try {
            block()
        } catch (e: JsonDataException) {
            return e.message!!
        }
        // JUnit's fail already throws, but it is declared as returning normally, so the throw
        // after it is needed for the function to compile without a return value.
        fail("JsonDataException expected")
        throw AssertionError()
    }

    @Test
    fun requestBodiesSendThePhoneNumberAsUserName() {
        assertEquals("""{"userName":"09120000000"}""", json(UserCheckBody("09120000000")))
        assertEquals("""{"userName":"09120000000"}""", json(ForgetPasswordBody("09120000000")))
        assertEquals(
            """{"userName":"09120000000","code":"123456"}""",
            json(CheckUserVerificationCodeBody("09120000000", "123456"))
        )
        // The comparison is on exact text, and the adapter writes keys in property order
        // (verifyCode, newPassword, userName), so reordering the properties breaks this check.
        assertEquals(
            """{"verifyCode":"123456","newPassword":"secret","userName":"09120000000"}""",
            json(ResetPasswordBody("123456", "secret", "09120000000"))
        )
        // The OTP of a login travels nested under arcValues.OtpCode; nulls are left out.
        assertEquals(
            """{"password":"p","userName":"u","arcValues":{"OtpCode":"654321"}}""",
            json(LoginWithPasswordBody(password = "p", userName = "u", arcValues = ArcValueDto("654321")))
        )
        // Sign-up always names a company, 1 when the caller gives none, and reads it back as such.
        val signUp = SignUpBody("Sara", "Amini", "pw", "09120000000")
        // Only four arguments are passed, yet companyId 1 is written, so the default value is
        // serialized rather than omitted.
        assertEquals(
            """{"firstName":"Sara","lastName":"Amini","password":"pw","userName":"09120000000","companyId":1}""",
            json(signUp)
        )
        // The input has no companyId key, and it still equals signUp, so reading fills in the same
        // default of 1.
        assertEquals(signUp, read<SignUpBody>("""{"firstName":"Sara","lastName":"Amini","password":"pw","userName":"09120000000"}"""))
        assertEquals(7L, read<SignUpBody>("""{"firstName":"a","lastName":"b","password":"c","userName":"d","companyId":7}""").companyId)
    }

    @Test
    fun requiredFieldsMissingOrNullAreRejectedUnderTheirJsonKeys() {
        assertTrue(rejected { read<ResetPasswordBody>("""{"verifyCode":"1","newPassword":"2"}""") }
            .contains("userName"))
        assertTrue(rejected { read<ResetPasswordBody>("""{"verifyCode":null,"newPassword":"2","userName":"u"}""") }
            .contains("verifyCode"))
        assertTrue(rejected { read<SignUpBody>("""{"firstName":"a","lastName":"b","userName":"d"}""") }
            .contains("password"))
        // companyId has a default, yet an explicit null is still refused: the default covers only
        // an absent key, not a null for a non-null Long.
        assertTrue(rejected { read<SignUpBody>("""{"firstName":"a","lastName":"b","password":"c","userName":"d","companyId":null}""") }
            .contains("companyId"))
    }

    @Test
    fun responsesMapServerKeysAndLeaveMissingOnesNull() {
        // The unknown key "x", whose value is an array, is skipped rather than failing the read.
        val check = read<UserCheckDto>(
            """{"isShortOtp":true,"shouldSignIn":false,"shouldSignUp":true,"timeExpiration":120,"userName":"0912","x":[1]}"""
        )
        // Positional order is isShortOtp, shouldSignIn, shouldSignUp, timeExpiration, userName,
        // matching the JSON values true, false, true, 120, "0912".
        assertEquals(UserCheckDto(true, false, true, 120, "0912"), check)
        // An empty object yields all nulls, so no field of UserCheckDto is required.
        assertEquals(UserCheckDto(null, null, null, null, null), read<UserCheckDto>("{}"))

        // Partial bodies go through the defaults constructor.
        assertEquals(CredentialDto(accessToken = "t", expiresIn = 3600), read<CredentialDto>("""{"access_token":"t","expires_in":3600}"""))
        assertEquals(ForgetPasswordDto(90, "0912"), read<ForgetPasswordDto>("""{"timeExpiration":90,"cellPhoneNumber":"0912"}"""))
        assertNull(read<SendVerificationDto>("""{"timeExpiration":null}""").timeExpiration)
        // The JSON key "id" lands in userId, so the property name differs from its wire key.
        val signUp = read<SignUpDto>("""{"id":42,"userName":"0912","isHost":false}""")
        assertEquals(42L, signUp.userId)
        assertEquals("0912", signUp.userName)
        assertEquals(false, signUp.isHost)
        // firstName is absent from the JSON and reads as null instead of failing.
        assertNull(signUp.firstName)
    }
}
