package ir.cyvimex.p19

import android.app.Application
import android.net.Uri
import android.os.Looper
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
import app.network.UserAction
import app.network.UserInfoProvider
import app.network.UserManager
import app.options.AppOptionsImpl
import app.p13.semanticsNodes
import app.remote.network.AuthenticationInterceptor
import app.remote.network.EitherCallAdapterFactory
import com.squareup.moshi.Moshi
import ir.cyvimex.app.R
import ir.cyvimex.auth_v2.AuthV2Fragment
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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

/** The splash's register link opens AuthV2Fragment in the main graph; a host signs in there by phone and password. */
@RunWith(AndroidJUnit4::class)
@Config(application = AuthV2FragmentTest.TestApp::class)
class AuthV2FragmentTest {
    @get:Rule val api = ApiStandInRule()

    class TestApp : Application(), AppComponentProvider {
        lateinit var component: AppComponent
        override fun getAppComponent() = component
    }

    @Test
    fun theRegisterLinkOpensTheFlowAndAHostSignsInWithThePassword() {
        val app = ApplicationProvider.getApplicationContext<TestApp>()
        val users = UserInfoProvider(app)
        val userManager = userManagerOf(app, users)
        app.component = componentOf(users, userManager)
        // What MainActivity collects (it restarts on UpdateRole, with the host's theme).
        val actions = CopyOnWriteArrayList<UserAction>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { userManager.actionFlow.collect { actions += it } }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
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
        assertEquals(R.id.authV2Fragment, nav.currentDestination!!.id)
        val view = activity.window.decorView.also { shown = it }

        await { textField(view) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("09120000001"))
        await { button(view, app.getString(R.string.common_continue)) }.invoke()
        // A known number goes on to the password step (once the phone step has left the screen).
        await { texts(view).takeIf { app.getString(R.string.enter_details) in it && app.getString(R.string.common_continue) !in it } }
        await { textField(view) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("host-pass-1"))
        await { button(view, app.getString(R.string.login)) }.invoke()

        // Signed in as a host, the flow asks for the role's update instead of going to the host home.
        await({ "token ${users.hasAccessToken()}, role ${users.getRole()}, actions $actions" }) {
            actions.firstOrNull { it == UserAction.UpdateRole }
        }
        collector.cancel()
        assertTrue(users.hasAccessToken())
        assertEquals(UserType.Host, users.getRole())
    }

    private var shown: android.view.View? = null

    private fun nodes(view: android.view.View) = runCatching { semanticsNodes(view) }.getOrDefault(emptyList())

    private fun textField(view: android.view.View) = nodes(view).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun ownTexts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::ownTexts)

    private fun texts(view: android.view.View) = nodes(view).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /** The click of the clickable node that shows [text] (itself or in its children), once it is enabled. */
    private fun button(view: android.view.View, text: String): (() -> Unit)? = nodes(view).firstOrNull { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && text in ownTexts(n) &&
            n.config.getOrNull(SemanticsProperties.Disabled) == null
    }?.let { n -> { n.config[SemanticsActions.OnClick].action!!.invoke() } }

    private val details = object : ErrorDetails {
        override fun getCode() = 1
        override fun getMessage() = "1.0"
    }

    private fun userManagerOf(app: Application, users: UserInfoProvider) =
        UserManager(users, AnalyticsTracker(app, details, AppConfigHolder(app, details)))

    /** The app's component as far as the sign-in flow asks it: the user, the user manager, the options and the app's Retrofit. */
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
            // Advances the clock too, so Compose's frames run and recompose on new state.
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
