package ir.cyvimex

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.core.appComponent
import app.model.UserType
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.guest.GuestStart
import ir.cyvimex.SignInFlow.await
import ir.cyvimex.SignInFlow.button
import ir.cyvimex.SignInFlow.fields
import ir.cyvimex.SignInFlow.setText
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiStandIn
import stubs.server.activeRooms
import stubs.server.long
import stubs.server.str

/**
 * Sign-in from the app's start (MainActivity, the splash's sign-in link): a new number signs up
 * (phone, the stand-in's code, names and password), a known guest signs in with the one-time code;
 * either way the flow leaves for the guest tab host, whose home shows the stand-in's rooms.
 */
@RunWith(AndroidJUnit4::class)
class SignUpJourneyTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The newest live room's name, which the guest home shows first. */
    private fun newestRoom() = synchronized(api.store) { activeRooms(api.store).maxBy { it.long("createdOn") ?: 0L }.str("roomName")!! }

    /**
     * Starts the app, answers "Not now" on the notification question (the splash goes on to
     * sign-in), sends [phone] from the phone step and hands [steps] the screen; then waits for the
     * flow to leave for the guest tab host with [room] on its home. Ends the activity after.
     */
    private fun signInFromTheStart(phone: String, room: String, steps: (View) -> Unit) {
        val controller = AppStart.launch()
        try {
            val activity = controller.get() as FragmentActivity
            AppStart.answerNotificationQuestion()
            AppStart.idle()
            val nav = (activity.supportFragmentManager.findFragmentByTag("MainNavHost") as NavHostFragment).navController
            assertEquals(R.id.authV2Fragment, nav.currentDestination?.id)
            val view = activity.window.decorView
            setText(await(view) { fields(view).firstOrNull() }, phone)
            await(view) { button(view, app.getString(R.string.common_continue)) }.invoke()
            steps(view)

            await(view, { "destination ${nav.currentDestination?.label}" }) { nav.currentDestination?.takeIf { it.id == R.id.guestFragment } }
            val users = appComponent(app).getNavigator()
            assertEquals(UserType.Guest, users.getRole())
            assertEquals(true, users.hasAccessToken())
            GuestStart.waitFor(activity) { room.takeIf { it in AppStart.texts(activity) } }
        } finally {
            controller.pause().stop().destroy()
            AppStart.idle()
        }
    }

    @Test
    fun aNewNumberSignsUpAndLandsOnTheGuestHome() {
        val phone = "09121112233"
        signInFromTheStart(phone, newestRoom()) { view ->
            // A new number: the sign-up code step, with the code that the stand-in sent.
            val verify = await(view) { button(view, app.getString(R.string.view_enter_otp_verify)) }
            setText(fields(view).single(), await(view) { api.lastCode(phone) })
            verify.invoke()
            // The sign-up form: first name, last name, password and its repeat.
            val form = await(view) { fields(view).takeIf { it.size == 4 } }
            listOf("Sara", "Karimi", "secret12", "secret12").forEachIndexed { i, text -> setText(form[i], text) }
            await(view) { button(view, app.getString(R.string.label_confirm)) }.invoke()
        }
    }

    /** A known guest takes the one-time code from the password step; its Next signs in and leaves the flow the same way. */
    @Test
    fun aKnownGuestSignsInWithTheOneTimeCode() {
        val phone = "09124445566"
        synchronized(api.store) {
            val id = api.store.nextId()
            api.store.users[id] = LinkedHashMap(api.store.users.values.first()).apply {
                put("id", id); put("userName", phone); put("phoneNumber", phone); put("isHost", false)
            }
        }
        signInFromTheStart(phone, newestRoom()) { view ->
            val useOtp = await(view) { button(view, app.getString(R.string.use_otp)) }
            val sent = synchronized(api.store) { api.store.otps[phone] }
            useOtp.invoke()
            // The code step asks the stand-in for a new code as it opens.
            val code = await(view) { synchronized(api.store) { api.store.otps[phone]?.takeIf { it !== sent }?.code } }
            val next = await(view) { button(view, app.getString(R.string.next)) }
            setText(fields(view).single(), code)
            next.invoke()
        }
    }

    companion object {
        private lateinit var api: ApiStandIn

        /** Before the application is created, so that its base URL setting reads the stand-in's. */
        @BeforeClass
        @JvmStatic
        fun startApi() {
            api = AppStart.startApiStandIn()
        }

        @AfterClass
        @JvmStatic
        fun stopApi() = api.stop()
    }
}
