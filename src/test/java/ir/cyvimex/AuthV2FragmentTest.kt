package ir.cyvimex

import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.model.UserType
import app.network.UserAction
import app.network.UserInfoProvider
import ir.cyvimex.app.R
import ir.cyvimex.SignInFlow.await
import ir.cyvimex.SignInFlow.button
import ir.cyvimex.SignInFlow.fields
import ir.cyvimex.SignInFlow.setText
import ir.cyvimex.SignInFlow.texts
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import stubs.server.ApiStandInRule

/** The splash's register link opens AuthV2Fragment in the main graph; a host signs in there by phone and password. */
@RunWith(AndroidJUnit4::class)
@Config(application = SignInTestApp::class)
class AuthV2FragmentTest {
    @get:Rule val api = ApiStandInRule()

    @Test
    fun theRegisterLinkOpensTheFlowAndAHostSignsInWithThePassword() {
        val app = ApplicationProvider.getApplicationContext<SignInTestApp>()
        val users = UserInfoProvider(app)
        val userManager = SignInFlow.userManagerOf(app, users)
        app.component = SignInFlow.componentOf(api.baseUrl, users, userManager)
        // What MainActivity collects (it restarts on UpdateRole, with the host's theme).
        val actions = CopyOnWriteArrayList<UserAction>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { userManager.actionFlow.collect { actions += it } }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val nav = SignInFlow.openRegisterLink(activity)
        assertEquals(R.id.authV2Fragment, nav.currentDestination!!.id)
        val view = activity.window.decorView

        setText(await(view) { fields(view).firstOrNull() }, "09120000001")
        await(view) { button(view, app.getString(R.string.common_continue)) }.invoke()
        // A known number goes on to the password step (once the phone step has left the screen).
        await(view) { texts(view).takeIf { app.getString(R.string.enter_details) in it && app.getString(R.string.common_continue) !in it } }
        setText(await(view) { fields(view).firstOrNull() }, "host-pass-1")
        await(view) { button(view, app.getString(R.string.login)) }.invoke()

        // Signed in as a host, the flow asks for the role's update instead of going to the host home.
        await(view, { "token ${users.hasAccessToken()}, role ${users.getRole()}, actions $actions" }) {
            actions.firstOrNull { it == UserAction.UpdateRole }
        }
        collector.cancel()
        assertTrue(users.hasAccessToken())
        assertEquals(UserType.Host, users.getRole())
    }
}
