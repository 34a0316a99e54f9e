package ir.cyvimex.search.searchflow

import android.app.Activity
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
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.deeplink.PlpScreen
import app.p13.mergedSemanticsNodes
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.guest.GuestStart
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
import stubs.server.activeRooms
import stubs.server.long
import stubs.server.str

/**
 * From the guest home, a signed-in guest taps the search bar and picks a place in the search flow
 * (a popular city, a typed city or a typed room): the home tab goes on to the search screen with
 * that city's rooms (or its empty state), or to the room's detail.
 */
@RunWith(AndroidJUnit4::class)
class SearchFlowFragmentTest {
    @Test
    fun aPopularCityOpensTheSearchWithItsRooms() {
        val room = synchronized(api.store) { activeRooms(api.store).first { api.store.city(it.long("cityId"))?.get("code") == "ramsar" } }
        fromTheHome { activity, tab ->
            val city = synchronized(api.store) { api.store.cities.first { it["code"] == "ramsar" }["faName"] as String }
            click(waitFor(activity) { it.texts().startsWith(city) && it.config.getOrNull(SemanticsActions.OnClick) != null })

            val search = tab.childFragmentManager.primaryNavigationFragment as SearchV2Fragment
            assertEquals(PlpScreen.SearchRequest.LandingType.CityLanding("ramsar", null), search.navArgs.landing)
            GuestStart.waitFor(activity) { room.str("roomName")!!.takeIf { it in AppStart.texts(activity) } }
        }
    }

    @Test
    fun aTypedCityWithNoLiveRoomShowsTheEmptySearch() {
        fromTheHome { activity, tab ->
            val city = synchronized(api.store) {
                api.store.cities.first { c -> activeRooms(api.store).none { it.long("cityId") == c.long("id") } }
            }
            type(activity, city.str("enName")!!)
            click(waitFor(activity) { it.texts().startsWith(city.str("faName")!!) && it.config.getOrNull(SemanticsActions.OnClick) != null })

            assertTrue(tab.childFragmentManager.primaryNavigationFragment is SearchV2Fragment)
            val empty = activity.getString(R.string.search_empty_result)
            GuestStart.waitFor(activity) { empty.takeIf { it in AppStart.texts(activity) } }
        }
    }

    @Test
    fun aTypedRoomOpensItsDetail() {
        val room = synchronized(api.store) { activeRooms(api.store).first() }
        fromTheHome { activity, tab ->
            type(activity, room.str("roomName")!!)
            click(waitFor(activity) { it.texts().startsWith(room.str("roomName")!!) && it.config.getOrNull(SemanticsActions.OnClick) != null })

            assertEquals(R.id.roomDetailV2Fragment, tab.navController.currentDestination?.id)
        }
    }

    /** Starts a signed-in guest on the home, taps its search bar and hands over the home tab's host in the search flow. */
    private fun fromTheHome(block: (FragmentActivity, NavHostFragment) -> Any?) {
        GuestStart.signIn(api)
        try {
            GuestStart.start { activity, guest ->
                val tab = guest.childFragmentManager.primaryNavigationFragment as NavHostFragment
                val hint = "Where are you going?"
                GuestStart.waitFor(activity) { hint.takeIf { it in AppStart.texts(activity) } }
                click(mergedSemanticsNodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.EditableText) != null })
                assertTrue(tab.childFragmentManager.primaryNavigationFragment is SearchFlowFragment)
                block(activity, tab)
            }
        } finally {
            // The picked place is saved in the background (GlobalScope, at most 2 s): let that end
            // within this test, or it breaks the next test's Compose screen.
            Thread.sleep(2500)
        }
    }

    /** Types [text] into the search flow's field. */
    private fun type(activity: Activity, text: String) {
        val field = waitFor(activity) { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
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
