/*
 * Sends requests through the app's two interceptors to a final interceptor that answers with a
 * chosen status code and never opens a connection. AuthenticationInterceptor adds the token and
 * app-version headers from the stored session and ErrorDetails. AuthInterceptor is given a
 * UserManager, and the tests expect a 401 answer to clear the stored token.
 */
package ir.cyvimex.app.start

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsTracker
import app.common.result.ErrorDetails
import app.config.AppConfigHolder
import app.hosting.remote.AuthInterceptor
import app.network.UserInfoProvider
import app.network.UserManager
import app.remote.network.AuthenticationInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The API client's interceptors: the session's headers go out, a 401 signs the user out. */
@RunWith(AndroidJUnit4::class)
class ApiClientTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val details = object : ErrorDetails {
        override fun getCode() = 425
        override fun getMessage() = "5.26.7"
    }
    /**
     * Holds the last request that reached the answering interceptor, after the headers were added.
     */
    private var sent: Request? = null

    private fun client(users: UserInfoProvider, code: Int): OkHttpClient {
        val manager = UserManager(users, AnalyticsTracker(app, details, AppConfigHolder(app, details)))
        return OkHttpClient.Builder()
            .addInterceptor(AuthenticationInterceptor(details, users))
            .addInterceptor(AuthInterceptor(manager))
            .addInterceptor(Interceptor { chain ->
                sent = chain.request()
                // The request is answered with the given code and an empty JSON body, so the
                // unreachable port in the URLs is never contacted.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                    .body("{}".toResponseBody()).build()
            })
            .build()
    }

    @Test
    fun requestsCarryTheTokenAndTheAppVersion() {
        // The Authorization header is expected to be the token type, a space, then the token:
        // "Bearer abc".
        app.getSharedPreferences("PREFERENCES", 0).edit().putString("ACCESS_TOKEN", "abc").putString("TOKEN_TYPE", "Bearer").commit()
        val users = UserInfoProvider(app)
        client(users, 200).newCall(Request.Builder().url("http://127.0.0.1:1/rooms").build()).execute().close()
        assertEquals("Bearer abc", sent!!.header("Authorization"))
        // app-version carries getCode and app-version-name carries getMessage.
        assertEquals("425", sent!!.header("app-version"))
        assertEquals("5.26.7", sent!!.header("app-version-name"))
        assertTrue(users.hasAccessToken())
    }

    @Test
    fun anUnauthorisedAnswerSignsTheUserOut() {
        app.getSharedPreferences("PREFERENCES", 0).edit().putString("ACCESS_TOKEN", "abc").commit()
        val users = UserInfoProvider(app)
        val response = client(users, 401).newCall(Request.Builder().url("http://127.0.0.1:1/me").build()).execute()
        assertEquals(401, response.code)
        response.close()
        // After the 401 the token is gone and the logged-in flow reads false.
        assertFalse(users.hasAccessToken())
        assertFalse(users.loggedInFlow.value)
    }
}
