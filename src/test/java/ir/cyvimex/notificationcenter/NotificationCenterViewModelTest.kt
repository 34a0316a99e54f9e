/*
 * Checks the notification center's view model against the API that the class rule serves. Each
 * test seeds the rule's store under its lock, writes an access token into the app's preferences
 * and then builds the view model through the same factory chain the screen uses. That chain
 * reaches the account repository through a proxy AppComponent that answers only getPreferences.
 * Any other call on the component fails the test and names the method. Results arrive
 * asynchronously, so await polls the view model's state while draining the main looper.
 */
package ir.cyvimex.notificationcenter

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.common.result.ErrorDetails
import app.common.result.PagedState
import app.config.AppConfigHolder
import app.analytics.AnalyticsTracker
import app.di3.AppComponent
import app.mapper.IndexedDataFactory
import app.network.UserInfoProvider
import app.network.UserManager
import app.options.AppOptionsImpl
import app.repository.AuthenticationRepositoryImpl
import app.repository.standInRemoteSource
import java.lang.reflect.Proxy
import model.NotificationItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import provider.SwitchingProvider
import stubs.server.ApiStandInRule
import stubs.server.notify

/** The notification center's list, built as the screen builds its view model (the app component's account repository). */
@RunWith(AndroidJUnit4::class)
class NotificationCenterViewModelTest {
    @get:Rule val api = ApiStandInRule()

    @Test
    fun listsTheUsersNotificationsNewestFirst() {
        val store = api.standIn.store
        synchronized(store) {
            // The seeded user's id may be stored as any Number, so it is widened to Long before it
            // keys the token map.
            val host = (store.userByName("09120000001")!!["id"] as Number).toLong()
            // Ties the token that viewModel("host-token") writes to preferences to this user in
            // the store.
            store.tokens["host-token"] = host
            notify(store, host, "Booking 1 was paid")
            notify(store, host, "A guest asked for your room")
        }
        val viewModel = viewModel("host-token")

        val state = await { viewModel.state.value.pagedState.takeIf { it is PagedState.PopulatedState } }
        // The notifications were seeded paid-then-asked, so the expected list is in the reverse of
        // that order.
        assertEquals(listOf("A guest asked for your room", "Booking 1 was paid"), state.getItems().map { it.title })
        assertEquals(NotificationItem.Kind.ADDED, state.getItems().first().kind)
    }

    @Test
    fun withoutSignInTheListIsAnError() {
        // A null token leaves ACCESS_TOKEN unset, because putString with null removes the key, so
        // the fetch runs without credentials.
        val viewModel = viewModel(null)

        val state = await { viewModel.state.value.pagedState as? PagedState.ErrorState }
        assertTrue(state.getItems().isEmpty())
    }

    private fun viewModel(token: String?): NotificationCenterViewModel {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // commit() writes before it returns, unlike apply(), so the token is in place before the
        // repository built below can read it.
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", token).putString("TOKEN_TYPE", "Bearer").commit()
        val users = UserInfoProvider(app)
        // The fixed code and message give the analytics tracker and the config holder the
        // ErrorDetails they take.
        val details = object : ErrorDetails {
            override fun getCode() = 1
            override fun getMessage() = "1.0"
        }
        val account = AuthenticationRepositoryImpl(
            standInRemoteSource(app, api.baseUrl, users),
            UserManager(users, AnalyticsTracker(app, details, AppConfigHolder(app, details))), users, AppOptionsImpl(),
        )
        // Returns the real repository for getPreferences and throws for anything else, so an extra
        // request from the factory chain shows up as a failure with the method's name.
        val component = Proxy.newProxyInstance(AppComponent::class.java.classLoader, arrayOf(AppComponent::class.java)) { _, method, _ ->
            if (method.name == "getPreferences") account else error("not in this test: ${method.name}")
        } as AppComponent
        // As NotificationCenterFragment.onPreCreate builds it.
        val factory = ViewModelFactoryProvider(IndexedDataFactory(SwitchingProvider(component, 0), 3)).get()
        return factory.create(NotificationCenterViewModel::class.java)
    }

    /**
     * Polls up to 250 times, 20 ms apart, which is about five seconds plus idle time. Each round
     * drains queued main-looper tasks before reading, returns the first non-null value, and fails
     * with "no value in time" once the attempts run out.
     */
    private fun <T : Any> await(read: () -> T?): T {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        error("no value in time")
    }
}
