package ir.cyvimex.search.searchflow

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.deeplink.PlpScreen
import ir.cyvimex.app.MainActivity
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.search_v2.SearchV2Fragment
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandIn

/**
 * From the search screen, the guest opens the search flow, types a place, sees the stand-in's
 * suggestions and picks a city: the search screen opens again with that city's request.
 */
@RunWith(AndroidJUnit4::class)
class SearchFlowFragmentTest {
    @Test
    fun pickingASuggestedCityReturnsToTheSearchWithIt() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val link = PlpScreen(PlpScreen.SearchRequest()).toUri(context)
        val controller = AppStart.launch(Intent(Intent.ACTION_VIEW, link).setClass(context, MainActivity::class.java))
        try {
            val activity = controller.get() as FragmentActivity
            // The search bar (the page's title, or its hint) is the screen's first clickable text.
            click(waitFor(activity) { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().isNotEmpty() })
            assertTrue(currentFragment(activity) is SearchFlowFragment)

            val field = waitFor(activity) { it.config.getOrNull(SemanticsActions.SetText) != null }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Ramsar"))
            val city = synchronized(api.store) { api.store.cities.first { it["code"] == "ramsar" }["faName"] as String }
            click(waitFor(activity) { it.texts().startsWith(city) && it.config.getOrNull(SemanticsActions.OnClick) != null })

            val search = currentFragment(activity) as SearchV2Fragment
            assertEquals(PlpScreen.SearchRequest.LandingType.CityLanding("ramsar", null), search.navArgs.landing)
        } finally {
            controller.pause().stop().destroy()
            AppStart.idle()
            // The picked place is saved in the background (GlobalScope, at most 2 s): let that end
            // within this test, or it breaks the next test's Compose screen.
            Thread.sleep(2500)
        }
    }

    /** The texts of the node and of the nodes in it, joined. */
    private fun SemanticsNode.texts(): String =
        config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }.orEmpty() +
            children.joinToString("") { it.texts() }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        step()
    }

    /** Lets the main looper run for 100 ms of its clock (the query's debounce, Compose's frames). */
    private fun step() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun currentFragment(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentByTag("MainNavHost") as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The first Compose semantics node on screen that [match] accepts, waiting up to 6 s for it. */
    private fun waitFor(activity: Activity, match: (SemanticsNode) -> Boolean): SemanticsNode {
        repeat(300) {
            nodes(activity.window.decorView).firstOrNull(match)?.let { return it }
            step()
            Thread.sleep(20)
        }
        throw AssertionError("not on screen; texts: " + AppStart.texts(activity))
    }

    private fun nodes(view: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        if (view.visibility != View.VISIBLE) return out
        if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
        return out
    }

    companion object {
        private lateinit var api: ApiStandIn

        @BeforeClass
        @JvmStatic
        fun startApi() {
            api = AppStart.startApiStandIn()
        }

        @AfterClass
        @JvmStatic
        fun stopApi() {
            api.stop()
            // The next test's application must not read the stopped stand-in's address.
            System.clearProperty(AppStart.API_BASE_URL_PROPERTY)
        }
    }
}
