package auth.v2.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsTracker
import app.common.result.AppOptions
import app.common.result.ErrorDetails
import app.common.result.Result
import app.config.AppConfigHolder
import app.model.UserType
import app.network.UserInfoProvider
import app.network.UserManager
import app.options.AppOptionsImpl
import app.remote.network.EitherCallAdapterFactory
import auth.api.AuthApi
import com.squareup.moshi.Moshi
import image.url.ImageUrlProvider
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.ApiStandInRule
import timber.log.Timber

/** Sign-in with a one-time code: the phone step asks the API for a code, the code step signs in with it. */
@RunWith(AndroidJUnit4::class)
class AuthV2RepositoryImplTest {
    @get:Rule val api = ApiStandInRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Kept in one field so lastCode looks up the code sent to the same number the repository was
     * asked about.
     */
    private val phone = "09120000001"

    @Test
    fun signsInWithTheCodeTheApiSent() = runBlocking {
        val repository = repository()

        // The cast fails the test if checkUser did not succeed, and the code is read only after
        // this call.
        val check = (repository.checkUser(phone) as Result.Success).value
        assertTrue(check.shouldSignIn)
        val code = api.standIn.lastCode(phone)!!

        val credential = (repository.loginWithPassword(phone, "", code) as Result.Success).value
        assertTrue(credential.accessToken.isNotEmpty())
        assertEquals("Bearer", credential.tokenType)
    }

    @Test
    fun aWrongCodeDoesNotSignIn() = runBlocking {
        val repository = repository()
        repository.sendVerificationCode(phone)
        // Picks a code that cannot match the sent one: "11111" when the sent code is "00000",
        // otherwise "00000".
        val wrong = if (api.standIn.lastCode(phone) == "00000") "11111" else "00000"

        assertTrue(repository.checkVerificationCode(phone, wrong) is Result.Failure)
        assertTrue(repository.loginWithPassword(phone, "", wrong) is Result.Failure)
    }

    @Test
    fun aHostsLogoutIsRecordedAsAGuest() {
        val repository = repository()
        // The role starts as Host so that a change to guest can be seen in the log.
        repository.userManager.userInfoProvider.setRole(UserType.Host)
        // poll below waits up to ten seconds and returns null if nothing arrived, which then fails
        // the assertEquals.
        val roles = LinkedBlockingQueue<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // Only change-role messages are queued, so other logging cannot take the place of
                // the first poll.
                if (message.startsWith("change-role")) roles += message
            }
        }
        Timber.plant(tree)
        try {
            repository.logout()
            assertEquals("change-role {role=guest}", roles.poll(10, TimeUnit.SECONDS))
        } finally {
            // Uprooted in finally so the tree stays planted for no later test, even when the
            // assertion fails.
            Timber.uproot(tree)
        }
    }

    /** AuthV2RepositoryImpl as auth.v2.repository.ProviderFactory builds it, against the stand-in. */
    private fun repository(): AuthV2RepositoryImpl {
        // The property is set before AppOptionsImpl is built, so options.apiBaseUrl() below uses
        // the rule's base URL.
        System.setProperty(AppOptionsImpl.API_BASE_URL_PROPERTY, api.baseUrl)
        val options: AppOptions = AppOptionsImpl()
        // A fixed ErrorDetails with code 1 and message "1.0", passed to both the tracker and the
        // config holder.
        val details = object : ErrorDetails {
            override fun getCode() = 1
            override fun getMessage() = "1.0"
        }
        val authApi = Retrofit.Builder().baseUrl(options.apiBaseUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(EitherCallAdapterFactory()).build()
            .create(AuthApi::class.java)
        val users = UserInfoProvider(app)
        val userManager = UserManager(users, AnalyticsTracker(app, details, AppConfigHolder(app, details)))
        return AuthV2RepositoryImpl(authApi, userManager, ImageUrlProvider(options))
    }
}
