package app.signupotp

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsTracker
import app.common.result.ErrorDetails
import app.config.AppConfigHolder
import app.di3.AppComponent
import app.di3.AppComponentProvider
import app.model.UserType
import app.network.UserInfoProvider
import app.network.UserManager
import app.options.AppOptionsImpl
import app.p13.semanticsNodes
import app.remote.network.AuthenticationInterceptor
import app.remote.network.EitherCallAdapterFactory
import com.squareup.moshi.Moshi
import ir.cyvimex.app.R
import java.lang.reflect.Proxy
import java.time.Duration
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.ApiStandInRule

/**
 * Sign-up as the main graph's register link opens it (AuthV2Fragment and its flow): a new number's
 * phone step leads to SingUpOtpScreen, the code that the API sent verifies it, and the user-info
 * step signs the new user up and leaves the flow.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = SignUpOtpScreenTest.TestApp::class)
class SignUpOtpScreenTest {
    @get:Rule val api = ApiStandInRule()

    class TestApp : Application(), AppComponentProvider {
        lateinit var component: AppComponent
        override fun getAppComponent() = component
    }

    private val phone = "09135550123"
    private var shown: View? = null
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
        val app = ApplicationProvider.getApplicationContext<TestApp>()
        val users = UserInfoProvider(app)
        app.component = componentOf(users, UserManager(users, AnalyticsTracker(app, details, AppConfigHolder(app, details))))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { controller = it }.get()
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        val nav = navHost.navController
        val fragments = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        nav.graph = nav.navInflater.inflate(R.navigation.navigation_main_nav_host).apply {
            // A blank screen stands for the splash (the graph's start), which follows the link below.
            addDestination(fragments.createDestination().apply { id = START; setClassName(Fragment::class.java.name) })
            setStartDestination(START)
        }
        nav.navigate(Uri.parse(app.getString(R.string.deep_link_register)))
        val view = activity.window.decorView.also { shown = it }

        await { fields(view).firstOrNull() }.setText(phone)
        await { button(view, app.getString(R.string.common_continue)) }.invoke()

        // The code step, with the code that the API sent.
        val verify = app.getString(R.string.view_enter_otp_verify)
        await { button(view, verify) }
        val code = await { api.standIn.lastCode(phone) }
        await { fields(view).firstOrNull() }.setText(code)
        await { button(view, verify) }.invoke()

        // The user-info step: name, last name, password twice.
        val confirm = app.getString(R.string.label_confirm)
        await { button(view, confirm)?.takeIf { verify !in texts(view) } }
        val form = await { fields(view).takeIf { it.size >= 4 } }
        form[0].setText("Sara")
        form[1].setText("Karimi")
        form[2].setText("guest-pass-9")
        form[3].setText("guest-pass-9")
        await { button(view, confirm) }.invoke()

        // Signed up as a guest. The flow then follows the host link (cyvimex://host), whose
        // destination is not in the main graph here, so the screen stays.
        await({ "token ${users.hasAccessToken()}, role ${users.getRole()}" }) { true.takeIf { users.hasAccessToken() } }
        assertEquals(UserType.Guest, users.getRole())
        assertTrue(verify !in texts(view))
    }

    private fun SemanticsNode.setText(text: String) {
        config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    private fun nodes(view: View) = runCatching { semanticsNodes(view) }.getOrDefault(emptyList())

    private fun fields(view: View) = nodes(view).filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun ownTexts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::ownTexts)

    private fun texts(view: View) = nodes(view).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /** The click of the enabled clickable node that shows [text] (itself or in its children). */
    private fun button(view: View, text: String): (() -> Unit)? = nodes(view).firstOrNull { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && text in ownTexts(n) &&
            n.config.getOrNull(SemanticsProperties.Disabled) == null
    }?.let { n -> { n.config[SemanticsActions.OnClick].action!!.invoke() } }

    private val details = object : ErrorDetails {
        override fun getCode() = 1
        override fun getMessage() = "1.0"
    }

    /** The app's component as far as the sign-in flow asks it. */
    private fun componentOf(users: UserInfoProvider, userManager: UserManager): AppComponent {
        System.setProperty(AppOptionsImpl.API_BASE_URL_PROPERTY, api.baseUrl)
        val options = AppOptionsImpl()
        val retrofit = Retrofit.Builder().baseUrl(options.apiBaseUrl())
            .client(OkHttpClient.Builder().addInterceptor(AuthenticationInterceptor(details, users)).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(EitherCallAdapterFactory()).build()
        val answers = mapOf(
            "getNavigator" to users,
            "getCacheStore" to userManager,
            "getRetrofit" to retrofit,
            "getAuthStore" to options,
        )
        return Proxy.newProxyInstance(AppComponent::class.java.classLoader, arrayOf(AppComponent::class.java)) { _, method, _ ->
            answers[method.name] ?: error("not in this test: ${method.name}")
        } as AppComponent
    }

    private fun <T : Any> await(describe: () -> String = { "on screen: ${shown?.let(::texts)}" }, read: () -> T?): T {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            read()?.let { return it }
            Thread.sleep(20)
        }
        error("no value in time; ${describe()}")
    }

    private companion object {
        const val START = 1
    }
}
