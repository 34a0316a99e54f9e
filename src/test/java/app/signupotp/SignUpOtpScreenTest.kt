package app.signupotp

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.model.UserType
import app.network.UserInfoProvider
import ir.cyvimex.app.R
import ir.cyvimex.p19.SignInFlow
import ir.cyvimex.p19.SignInFlow.await
import ir.cyvimex.p19.SignInFlow.button
import ir.cyvimex.p19.SignInFlow.fields
import ir.cyvimex.p19.SignInFlow.setText
import ir.cyvimex.p19.SignInFlow.texts
import ir.cyvimex.p19.SignInTestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ApiStandInRule

/**
 * Sign-up as the main graph's register link opens it (AuthV2Fragment and its flow): a new number's
 * phone step leads to SingUpOtpScreen, the code that the API sent verifies it, and the user-info
 * step signs the new user up and leaves the flow.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = SignInTestApp::class)
class SignUpOtpScreenTest {
    @get:Rule val api = ApiStandInRule()

    private val phone = "09135550123"
    private var controller: org.robolectric.android.controller.ActivityController<FragmentActivity>? = null

    /**
     * Ends the screen, and with it its view models: their code collectors would take a later test's codes.
     * The main looper then runs what the ending posted: the test's end drops queued messages, and a dropped
     * dispatch of Compose's main dispatcher would stop it, and every later test's compositions, for good.
     */
    @org.junit.After fun finish() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNewNumberVerifiesTheSentCodeAndSignsUp() {
        val app = ApplicationProvider.getApplicationContext<SignInTestApp>()
        val users = UserInfoProvider(app)
        app.component = SignInFlow.componentOf(api.baseUrl, users, SignInFlow.userManagerOf(app, users))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { controller = it }.get()
        SignInFlow.openRegisterLink(activity)
        val view = activity.window.decorView

        setText(await(view) { fields(view).firstOrNull() }, phone)
        await(view) { button(view, app.getString(R.string.common_continue)) }.invoke()

        // The code step, with the code that the API sent.
        val verify = app.getString(R.string.view_enter_otp_verify)
        await(view) { button(view, verify) }
        val code = await(view) { api.standIn.lastCode(phone) }
        setText(await(view) { fields(view).firstOrNull() }, code)
        await(view) { button(view, verify) }.invoke()

        // The user-info step: name, last name, password twice.
        val confirm = app.getString(R.string.label_confirm)
        await(view) { button(view, confirm)?.takeIf { verify !in texts(view) } }
        val form = await(view) { fields(view).takeIf { it.size >= 4 } }
        setText(form[0], "Sara")
        setText(form[1], "Karimi")
        setText(form[2], "guest-pass-9")
        setText(form[3], "guest-pass-9")
        await(view) { button(view, confirm) }.invoke()

        // Signed up as a guest. The flow then follows the host link (cyvimex://host), whose
        // destination is not in the main graph here, so the screen stays.
        await(view, { "token ${users.hasAccessToken()}, role ${users.getRole()}" }) { true.takeIf { users.hasAccessToken() } }
        assertEquals(UserType.Guest, users.getRole())
        assertTrue(verify !in texts(view))
    }
}
