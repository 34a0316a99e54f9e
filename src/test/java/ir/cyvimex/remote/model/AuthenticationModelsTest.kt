/*
 * These tests check how Moshi maps the authentication models to and from JSON. One Moshi instance
 * serves all tests, with an RFC 3339 adapter for Date. The tests cover parsing a login response
 * and a profile, the key names and key order of written requests, the default for a missing
 * companyId, and the rejection of a null value or a missing required field.
 */
package ir.cyvimex.remote.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import ir.cyvimex.remote.model.Update
import ir.cyvimex.remote.model.authentication.Login
import ir.cyvimex.remote.model.authentication.SignUp
import ir.cyvimex.remote.model.authentication.UserProfileInfo
import ir.cyvimex.remote.model.authentication.forgetpassword.ForgetPassword
import ir.cyvimex.remote.model.authentication.forgetpassword.ResetPassword
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class AuthenticationModelsTest {
    /**
     * Without the Date adapter, the profile's birthday string could not be read into a Date.
     */
    private val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build()

    @Test
    fun signsInAndReadsTheProfile() {
        val login = moshi.adapter(Login.Response::class.java)
            .fromJson("""{"access_token":"abc","token_type":"Bearer","expires_in":3600,"scope":"x"}""")
        // The expected response is built from three values, while the JSON also carries scope.
        assertEquals(Login.Response("abc", "Bearer", 3600L), login)

        val profile = moshi.adapter(UserProfileInfo.Response::class.java).fromJson(
            """{"userId":7,"email":"a@b.c","biography":"hi","birthday":"2000-01-02T00:00:00Z","cityFaName":"Tehran"}""")!!
        assertEquals("a@b.c", profile.email)
        assertEquals("hi", profile.biography)
        // The JSON key "birthday" is read into birthDate. 2000-01-01 at midnight UTC is
        // 946684800000 ms, and one day more is 946771200000.
        assertEquals(Date(946771200000L), profile.birthDate)
        // stateFaName is absent from the JSON, so it reads as null.
        assertNull(profile.stateFaName)
    }

    @Test
    fun requestsGoOutUnderTheServersKeys() {
        assertEquals("""{"userName":"0912"}""",
            moshi.adapter(ForgetPassword.Request::class.java).toJson(ForgetPassword.Request("0912")))
        // The keys come out in the order verifyCode, newPassword, userName, which matches the
        // constructor's argument order.
        assertEquals("""{"verifyCode":"1","newPassword":"p","userName":"0912"}""",
            moshi.adapter(ResetPassword.Request::class.java).toJson(ResetPassword.Request("1", "p", "0912")))
        assertEquals("""{"releaseNoteTitle":"t","releaseNoteDescription":"d"}""",
            moshi.adapter(Update::class.java).toJson(
                moshi.adapter(Update::class.java).fromJson("""{"releaseNoteTitle":"t","releaseNoteDescription":"d"}""")))
    }

    @Test
    fun signUpDefaultsTheCompanyAndRejectsANullOne() {
        val adapter = moshi.adapter(SignUp.Request::class.java)
        // A missing companyId takes the default of 1.
        assertEquals(SignUp.Request(userName = "u", companyId = 1L), adapter.fromJson("""{"userName":"u"}"""))
        assertEquals(5L, adapter.fromJson("""{"companyId":5}""")!!.companyId)
        // An explicit null for companyId throws instead of taking the default.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"companyId":null}""") }
    }

    @Test
    fun resetPasswordNeedsEveryField() {
        val adapter = moshi.adapter(ResetPassword.Request::class.java)
        // A missing userName throws, and the next check shows that a null newPassword throws as
        // well.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"verifyCode":"1","newPassword":"p"}""") }
        assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"verifyCode":"1","newPassword":null,"userName":"0912"}""")
        }
    }
}
