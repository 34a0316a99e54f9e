package ir.cyvimex.notification

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.analytics.AnalyticsTracker
import app.common.result.ErrorDetails
import app.config.AppConfigHolder
import app.di3.AppComponent
import app.di3.AppComponentProvider
import app.network.UserInfoProvider
import app.repository.standInRemoteSource
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ApiStandInRule

/** The host accepts a booking request from its notification: the receiver queues the worker, which accepts it at the API and tells the host. */
@RunWith(AndroidJUnit4::class)
@Config(application = AcceptHostingRequestTest.TestApp::class)
class AcceptHostingRequestTest {
    @get:Rule val api = ApiStandInRule()

    /**
     * The component is set in setUp after the application exists; lateinit makes any earlier
     * access throw.
     */
    class TestApp : Application(), AppComponentProvider {
        lateinit var component: AppComponent
        override fun getAppComponent() = component
    }

    private val app = ApplicationProvider.getApplicationContext<TestApp>()

    @Before
    fun setUp() {
        val store = api.standIn.store
        synchronized(store) {
            val host = (store.userByName("09120000001")!!["id"] as Number).toLong()
            val room = store.rooms.values.first { (it["hostId"] as Number).toLong() == host }
            store.tokens["host-token"] = host
            store.bookings[900L] = linkedMapOf("id" to 900L, "code" to "CV900", "roomId" to room["id"], "hostId" to host,
                "guestId" to 901L, "fromDate" to "2030-01-10", "toDate" to "2030-01-12", "personCount" to 2, "extraPersonCount" to 0,
                "itemPrices" to listOf<Any>(), "totalAmount" to 100.0, "totalPaymentAmount" to 100.0, "totalDiscountAmount" to 0.0,
                "bookingStatus" to "NewBooking", "paymentStatus" to "Unpaid", "createdOn" to 1L)
        }
        // commit writes at once, so the token is stored before the receiver runs.
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", "host-token").putString("TOKEN_TYPE", "Bearer").commit()
        // A fixed ErrorDetails, shared by the analytics tracker and the config holder.
        val details = object : ErrorDetails {
            override fun getCode() = 1
            override fun getMessage() = "1.0"
        }
        val answers = mapOf(
            "getEventTracker" to standInRemoteSource(app, api.baseUrl, UserInfoProvider(app)),
            "getConfig" to AnalyticsTracker(app, details, AppConfigHolder(app, details)),
            "getApplication" to app,
        )
        // Matches on method name only, ignoring arguments; a name missing from answers fails with
        // that name.
        app.component = Proxy.newProxyInstance(AppComponent::class.java.classLoader, arrayOf(AppComponent::class.java)) { _, method, _ ->
            answers[method.name] ?: error("not in this test: ${method.name}")
        } as AppComponent
        // Saves the static default and clears it and the delegate, because WorkManager.initialize
        // refuses to run when an instance already exists.
        earlierWorkManager = defaultWorkManager.get(null)
        defaultWorkManager.set(null, null)
        WorkManagerImpl.setDelegate(null)
        // The executor runs each task on the calling thread, so the worker runs during onReceive.
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executor { it.run() }).build())
    }

    // WorkManager keeps its instance in statics, and androidx.startup initializes it once a JVM:
    // each test here gets its own, and the one from before comes back after.
    private val defaultWorkManager = WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }
    private var earlierWorkManager: Any? = null

    @After
    fun tearDown() {
        // Puts back the instance from before this test and clears the delegate again.
        defaultWorkManager.set(null, earlierWorkManager)
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun acceptingFromTheNotificationAcceptsTheRequest() {
        // The extra's id matches the booking seeded in setUp.
        AcceptHostingRequestReceiver().onReceive(app, Intent().putExtra("bookingId", 900L))

        val title = awaitNotificationTitle()
        assertEquals("Booking request accepted", title)
        assertEquals("AcceptBookingByHost", synchronized(api.standIn.store) { api.standIn.store.bookings[900L]!!["bookingStatus"] })
    }

    @Test
    fun aRequestAlreadyAnsweredGivesAnErrorNotification() {
        // The booking is already answered before the receiver runs; the test expects an error
        // notification and an unchanged status.
        synchronized(api.standIn.store) { api.standIn.store.bookings[900L]!!["bookingStatus"] = "RejectBookingByHost" }

        AcceptHostingRequestReceiver().onReceive(app, Intent().putExtra("bookingId", 900L))

        assertEquals("Could not accept the booking request", awaitNotificationTitle())
        assertEquals("RejectBookingByHost", synchronized(api.standIn.store) { api.standIn.store.bookings[900L]!!["bookingStatus"] })
    }

    /**
     * Up to 250 tries, 20 ms apart (about 5 seconds); each try runs pending main-looper work, then
     * returns the first notification's title, or fails when time runs out.
     */
    private fun awaitNotificationTitle(): String {
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            manager.allNotifications.firstOrNull()?.let { return it.extras.getString(NotificationCompat.EXTRA_TITLE)!! }
            Thread.sleep(20)
        }
        error("no notification in time")
    }
}
