/*
 * Checks `SplashViewModel`'s choice of destination and its handling of stored campaign and market
 * data. It uses a real `UserInfoProvider` and proxies for `SessionStore` and `PageLocalSource`
 * that log each method name into `calls`. Each `viewModel()` call builds a fresh model over the
 * same shared state.
 */
package ir.cyvimex.splash

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.source.PageLocalSource
import app.model.SafarMarketInfo
import app.model.UserType
import app.model.UtmSource
import app.network.UserInfoProvider
import app.repository2.SessionStore
import ir.cyvimex.splash.SplashUiState.SplashDestination
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Where the splash sends the user, and which stored campaign data it lets expire. */
@RunWith(AndroidJUnit4::class)
class SplashViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val users = UserInfoProvider(app)
    /**
     * The log is shared by both proxies and builds up across every model created in a test. Only
     * the explicit `clear()` empties it.
     */
    private val calls = mutableListOf<String>()
    /**
     * `utm` and `market` are read by the proxy at each call, so reassigning them changes what
     * later models see.
     */
    private var utm = UtmSource("camp1", System.currentTimeMillis())
    private var market = SafarMarketInfo(null, "id", null, null, System.currentTimeMillis())

    /**
     * The proxy answers by method name alone. A `null` answer to a method with a primitive return
     * type would throw `NullPointerException` in the proxy.
     */
    private inline fun <reified T> recorder(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            calls += method.name
            answer(method.name)
        } as T

    private fun viewModel() = SplashViewModel(
        users,
        recorder<SessionStore> { name -> when (name) { "getSettings" -> utm; "getLocale" -> market; else -> null } },
        recorder<PageLocalSource> { null },
    )

    private fun destination(): SplashDestination? {
        val model = viewModel()
        // Idling runs the tasks posted to the main looper, so the state is settled before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return model.uiStateFlow.value.also { assertFalse(it.isLoading) }.destination?.value
    }

    @Test
    fun withoutATokenTheUserSignsInElseTheRoleDecides() {
        // Without `ACCESS_TOKEN` the destination is `Auth` even for a host.
        users.setRole(UserType.Host)
        assertEquals(SplashDestination.Auth, destination())
        // `commit()` writes synchronously, so the next model sees the token.
        users.preferences.edit().putString("ACCESS_TOKEN", "token").commit()
        assertEquals(SplashDestination.Host, destination())
        users.setRole(UserType.Guest)
        assertEquals(SplashDestination.Guest, destination())
    }

    @Test
    fun campaignDataExpiresAfterThreeHoursAndMarketDataAfterSevenDays() {
        viewModel()
        // Fresh timestamps trigger neither call.
        assertFalse("stop" in calls || "start" in calls)
        val now = System.currentTimeMillis()
        // 3 × 60 × 60 × 1000 = 10,800,000 ms old. Together with market data 518,400,000 ms (6
        // days) old, only `stop` is expected.
        utm = UtmSource("camp1", now - 3 * 60 * 60 * 1000L)
        market = SafarMarketInfo(null, "id", null, null, now - 6 * 24 * 60 * 60 * 1000L)
        viewModel()
        assertEquals(listOf("stop"), calls.filter { it == "stop" || it == "start" })
        // 7 days is 604,800,000 ms. The log is cleared next so the earlier `stop` is not counted,
        // and `stop` must come before `start`.
        market = SafarMarketInfo(null, "id", null, null, now - 7 * 24 * 60 * 60 * 1000L)
        calls.clear()
        viewModel()
        assertEquals(listOf("stop", "start"), calls.filter { it == "stop" || it == "start" })
    }
}
