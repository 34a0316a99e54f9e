package ir.cyvimex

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
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.analytics.AnalyticsTracker
import app.common.result.ErrorDetails
import app.config.AppConfigHolder
import app.di3.AppComponent
import app.di3.AppComponentProvider
import app.network.UserInfoProvider
import app.network.UserManager
import app.options.AppOptionsImpl
import app.semanticsNodes
import app.remote.network.AuthenticationInterceptor
import app.remote.network.EitherCallAdapterFactory
import com.squareup.moshi.Moshi
import ir.cyvimex.app.R
import java.lang.reflect.Proxy
import java.time.Duration
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The application of the sign-in flow's tests: its component is what the test gives it. */
class SignInTestApp : Application(), AppComponentProvider {
    lateinit var component: AppComponent
    override fun getAppComponent() = component
}

/** The sign-in flow as the main graph's register link opens it, and what its tests read and click on its screen. */
internal object SignInFlow {
    private const val START = 1

    private val details = object : ErrorDetails {
        override fun getCode() = 1
        override fun getMessage() = "1.0"
    }

    fun userManagerOf(app: Application, users: UserInfoProvider) =
        UserManager(users, AnalyticsTracker(app, details, AppConfigHolder(app, details)))

    /** The app's component as far as the sign-in flow asks it: the user, the user manager, the options and the app's Retrofit on [baseUrl]. */
    fun componentOf(baseUrl: String, users: UserInfoProvider, userManager: UserManager): AppComponent {
        System.setProperty(AppOptionsImpl.API_BASE_URL_PROPERTY, baseUrl)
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

    /** Follows the register link in the main graph, hosted in [activity]; a blank screen stands for the splash (the graph's start), which follows it. */
    fun openRegisterLink(activity: FragmentActivity): NavController {
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        val nav = navHost.navController
        val fragments = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        nav.graph = nav.navInflater.inflate(R.navigation.navigation_main_nav_host).apply {
            addDestination(fragments.createDestination().apply { id = START; setClassName(Fragment::class.java.name) })
            setStartDestination(START)
        }
        nav.navigate(Uri.parse(activity.getString(R.string.deep_link_register)))
        return nav
    }

    private fun nodes(view: View) = runCatching { semanticsNodes(view) }.getOrDefault(emptyList())

    /** The text fields on screen, in order. */
    fun fields(view: View) = nodes(view).filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    fun setText(field: SemanticsNode, text: String) {
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    private fun ownTexts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::ownTexts)

    fun texts(view: View) = nodes(view).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /** The click of the clickable node that shows [text] (itself or in its children), once it is enabled. */
    fun button(view: View, text: String): (() -> Unit)? = nodes(view).firstOrNull { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && text in ownTexts(n) &&
            n.config.getOrNull(SemanticsProperties.Disabled) == null
    }?.let { n -> { n.config[SemanticsActions.OnClick].action!!.invoke() } }

    fun <T : Any> await(view: View, describe: () -> String = { "on screen: ${texts(view)}" }, read: () -> T?): T {
        repeat(250) {
            // Advances the clock too, so Compose's frames run and recompose on new state.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            read()?.let { return it }
            Thread.sleep(20)
        }
        error("no value in time; ${describe()}")
    }
}
