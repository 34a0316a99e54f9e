package ir.cyvimex

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.core.appComponent
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.SignInFlow.await
import ir.cyvimex.SignInFlow.button
import ir.cyvimex.SignInFlow.fields
import ir.cyvimex.SignInFlow.setText
import ir.cyvimex.SignInFlow.texts
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiStandIn
import stubs.server.str

/**
 * From the app's start (MainActivity, the splash's sign-in link): a known number's password step
 * opens the forgotten-password step by its link; the code that the stand-in sends opens the new
 * password step, whose new password is set and signs the user in, and the flow leaves; a wrong
 * code keeps the code step, and a repeat that differs keeps the new password step.
 */
@RunWith(AndroidJUnit4::class)
class ForgotPasswordTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Starts the app, answers "Not now" on the notification question (the splash goes on to
     * sign-in), sends a known [phone] (password "old-pass-1") from the phone step, follows the
     * password step's "forgot password" link and hands [steps] the code step's screen with the code
     * that the stand-in sent as it opened. Ends the activity after.
     */
    private fun fromTheForgotPasswordLink(phone: String, steps: (NavController, View, String) -> Unit) {
        synchronized(api.store) {
            val id = api.store.nextId()
            api.store.users[id] = LinkedHashMap(api.store.users.values.first()).apply {
                put("id", id); put("userName", phone); put("phoneNumber", phone); put("isHost", false); put("password", "old-pass-1")
            }
        }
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

            // The password step's link; the forgotten-password step asks the stand-in for a code as it opens.
            val forgot = await(view) { button(view, app.getString(R.string.forgot_password)) }
            val sent = synchronized(api.store) { api.store.otps[phone] }
            forgot.invoke()
            val code = await(view) { synchronized(api.store) { api.store.otps[phone]?.takeIf { it !== sent }?.code } }
            steps(nav, view, code)
        } finally {
            controller.pause().stop().destroy()
            AppStart.idle()
        }
    }

    @Test
    fun aKnownNumberResetsItsPasswordWithTheSentCodeAndIsSignedIn() {
        val phone = "09127778899"
        fromTheForgotPasswordLink(phone) { nav, view, code ->
            val confirm = await(view) { button(view, app.getString(R.string.submit)) }
            setText(fields(view).single(), code)
            confirm.invoke()

            // The new password step: the password and its repeat.
            val change = await(view) { button(view, app.getString(R.string.change_password)) }
            val form = await(view) { fields(view).takeIf { it.size == 2 } }
            form.forEach { setText(it, "new-pass-7") }
            change.invoke()

            await(view, { "destination ${nav.currentDestination?.label}, on screen ${texts(view)}" }) {
                nav.currentDestination?.takeIf { it.id == R.id.guestFragment }
            }
            assertTrue(appComponent(app).getNavigator().hasAccessToken())
            assertEquals("new-pass-7", synchronized(api.store) { api.store.userByName(phone)!!.str("password") })
        }
    }

    /** A code that the stand-in did not send shows its error (the stand-in's message) and keeps the step; the password stays. */
    @Test
    fun aWrongCodeShowsTheErrorAndOpensNoNewPasswordStep() {
        val phone = "09127778800"
        fromTheForgotPasswordLink(phone) { _, view, code ->
            val confirm = await(view) { button(view, app.getString(R.string.submit)) }
            setText(fields(view).single(), if (code == "12345") "54321" else "12345")
            confirm.invoke()

            await(view) { texts(view).firstOrNull { it.startsWith("کد تایید اشتباه است") } }
            assertEquals(null, button(view, app.getString(R.string.change_password)))
            assertEquals("old-pass-1", synchronized(api.store) { api.store.userByName(phone)!!.str("password") })
        }
    }

    /** A repeat that differs from the new password shows the mismatch and resets nothing; the step stays. */
    @Test
    fun aRepeatThatDiffersIsRefusedAndThePasswordStays() {
        val phone = "09127778811"
        fromTheForgotPasswordLink(phone) { _, view, code ->
            val confirm = await(view) { button(view, app.getString(R.string.submit)) }
            setText(fields(view).single(), code)
            confirm.invoke()

            val change = await(view) { button(view, app.getString(R.string.change_password)) }
            val form = await(view) { fields(view).takeIf { it.size == 2 } }
            setText(form[0], "new-pass-7")
            setText(form[1], "new-pass-8")
            change.invoke()

            await(view) { texts(view).firstOrNull { it == app.getString(R.string.passwords_do_not_match) } }
            assertEquals("old-pass-1", synchronized(api.store) { api.store.userByName(phone)!!.str("password") })
        }
    }

    /** A new password that the stand-in refuses (the code is no longer held) shows its error; the step and the password stay. */
    @Test
    fun aRefusedResetShowsTheError() {
        val phone = "09127778822"
        fromTheForgotPasswordLink(phone) { _, view, code ->
            val confirm = await(view) { button(view, app.getString(R.string.submit)) }
            setText(fields(view).single(), code)
            confirm.invoke()

            val change = await(view) { button(view, app.getString(R.string.change_password)) }
            val form = await(view) { fields(view).takeIf { it.size == 2 } }
            form.forEach { setText(it, "new-pass-7") }
            synchronized(api.store) { api.store.otps.remove(phone) }
            change.invoke()

            await(view) { texts(view).firstOrNull { it.startsWith("کد تایید اشتباه است") } }
            assertEquals("old-pass-1", synchronized(api.store) { api.store.userByName(phone)!!.str("password") })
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
