package ir.cyvimex.roommanagement

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.util.Base64
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsTracker
import app.calendar.CellPosition
import app.semanticsNodes
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.roommanagement.zensavik.ZensavikDialog
import app.common.result.ErrorDetails
import app.config.AppConfigHolder
import app.deeplink.RoomImageArg
import app.di3.AppComponent
import app.di3.AppComponentProvider
import app.hash.PrefsLazy
import app.network.UserInfoProvider
import app.options.AppOptionsImpl
import app.repository.AppPreferencesStore
import app.repository.RoomManagementRepositoryAdapter
import app.repository.standInRemoteSource
import ir.cyvimex.roommanagement.discounting.DiscountingDialog
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ApiStandInRule

/**
 * The room management graph: the screen opened by its link's argument, and its discount row opening the
 * discounting dialog; the rows below the calendar stay off until a day is selected.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = RoomManagementNavGraphTest.TestApp::class)
class RoomManagementNavGraphTest {
    /**
     * Wraps each test; openScreen reads its standIn's store, and componentOf reads its baseUrl.
     */
    @get:Rule val api = ApiStandInRule()

    /**
     * Robolectric's application for this class; openScreen sets component before the activity is
     * built.
     */
    class TestApp : Application(), AppComponentProvider {
        lateinit var component: AppComponent
        override fun getAppComponent() = component
    }

    @Test
    fun theDiscountRowOpensTheDiscountingDialogOverTheScreen() {
        val (navHost, fragment) = openScreen()
        val navController = navHost.navController

        // A validation text stays on the screen; none (a complete selection) opens the dialog.
        ErrorOrSelectAltAction("Select the days first", fragment).invoke()
        // Given a message, the action leaves the destination unchanged.
        assertEquals(R.id.roomManagementFragment, navController.currentDestination?.id)
        // null stands for a complete selection, so the action navigates to the dialog.
        ErrorOrSelectAltAction(null, fragment).invoke()
        val dialog = awaitNotNull { navHost.childFragmentManager.fragments.filterIsInstance<DiscountingDialog>().firstOrNull() }
        assertEquals(R.id.discountingDialog, navController.currentDestination?.id)
        // The dialog edits the screen's days: one view model, kept in the nested graph's entry.
        assertSame(fragment.viewModel, dialog.viewModelLazy.get())
    }

    @Test
    fun withNoDaySelectedTheRowsAreOffAndATapOpensNoDialog() {
        val (navHost, fragment) = openScreen()
        val view = navHost.requireActivity().window.decorView
        // Waits for the calendar's months; their count gives the list index just after them.
        val months = awaitNotNull { fragment.viewModel.uiState.value.months.getOrNull() }
        // ScrollToIndex with months.size (3 when three months are loaded) brings the first item
        // after the months into composition, so the rows can be found.
        awaitNotNull { semanticsNodes(view).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(months.size)
        // A lambda, not a value: each call measures the window and searches again, so it returns
        // the row's node from the latest composition, with its current Disabled flag.
        val row = { awaitNotNull { AppStart.measure(view); semanticsNodes(view).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == fragment.getString(R.string.instant_booking) } == true } } }

        // No day: the row is off (its validation text, day_required, is not null), and a tap on it opens nothing.
        assertNotNull(row().config.getOrNull(SemanticsProperties.Disabled))
        // The touch goes through the view rather than the node's click action, so the row's
        // enabled state decides what the tap does.
        tap(view, row())
        assertEquals(R.id.roomManagementFragment, navHost.navController.currentDestination?.id)
        // The tap on the off row sets no update message either.
        assertNull(fragment.viewModel.uiState.value.updateMessage)
        // A selected day turns it on; the same tap opens the instant booking dialog.
        fragment.viewModel.toggleDaySelection(CellPosition(CellPosition.pack(0, months.first().days.lastIndex)))
        // Waits for recomposition to drop Disabled from the row.
        awaitNotNull { row().takeIf { it.config.getOrNull(SemanticsProperties.Disabled) == null } }
        tap(view, row())
        awaitNotNull { navHost.childFragmentManager.fragments.filterIsInstance<ZensavikDialog>().firstOrNull() }
    }

    /** A finger's press and release at the middle of [node]. */
    private fun tap(view: View, node: SemanticsNode) {
        // boundsInWindow is in window coordinates, which are the decor view's own, so the center
        // is dispatched to it unchanged.
        val at = node.boundsInWindow.center
        // Down and up share one time, so the press has no length and reads as a tap.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Each event is dispatched, then recycled into the pool that obtain drew it from.
            MotionEvent.obtain(time, time, action, at.x, at.y, 0).also { view.dispatchTouchEvent(it) }.recycle()
        }
        // Runs the work the release posted, such as the click's navigation, before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The room management graph on its link's argument, with the screen up. */
    private fun openScreen(): Pair<NavHostFragment, RoomManagementFragment> {
        val app = ApplicationProvider.getApplicationContext<TestApp>()
        val store = api.standIn.store
        // Under the store's lock, host-token is mapped to the host's id and the host's first room
        // is picked; first throws if the host has none.
        val (host, room) = synchronized(store) {
            val host = (store.userByName("09120000001")!!["id"] as Number).toLong()
            store.tokens["host-token"] = host
            host to store.rooms.values.first { (it["hostId"] as Number).toLong() == host }
        }
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", "host-token").putString("TOKEN_TYPE", "Bearer").commit()
        // Set before the activity exists, so the component is in place when the graph creates the
        // screen.
        app.component = componentOf(app)
        val extraData = extraDataOf(RoomImageArg((room["id"] as Number).toLong(), "Sea view", null))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        val navController = navHost.navController
        // The graph comes from the app's resource, with extraData as its start destination's
        // argument.
        navController.setGraph(R.navigation.room_management_nav_graph, bundleOf("extraData" to extraData))
        // The app's link to the screen (RoomRegistrationV3Fragment's) lands on it.
        val link = Uri.parse("cyvimex://room_management?extraData=$extraData")
        // matchDeepLink returns the destination whose link pattern matches the URI, and that
        // destination must be the screen.
        assertEquals(R.id.roomManagementFragment,
            navController.graph.matchDeepLink(NavDeepLinkRequest.Builder.fromUri(link).build())?.destination?.id)
        val fragment = awaitNotNull { navHost.childFragmentManager.fragments.filterIsInstance<RoomManagementFragment>().firstOrNull() }

        return navHost to fragment
    }

    /**
     * Encoded as in the screen's own test: the parcelled argument as URL-safe Base64 with no line
     * breaks, so it fits in the link's query.
     */
    private fun extraDataOf(arg: RoomImageArg): String {
        val parcel = Parcel.obtain()
        arg.writeToParcel(parcel, 0)
        return Base64.encodeToString(parcel.marshall(), Base64.URL_SAFE or Base64.NO_WRAP).also { parcel.recycle() }
    }

    /** The app's component as far as the screen and the dialog ask it. */
    private fun componentOf(app: Application): AppComponent {
        val users = UserInfoProvider(app)
        val details = object : ErrorDetails {
            override fun getCode() = 1
            override fun getMessage() = "1.0"
        }
        // Each object is looked up by the name of the invoked method.
        val answers = mapOf(
            "getSessionStore" to RoomManagementRepositoryAdapter(standInRemoteSource(app, api.baseUrl, users)),
            "getLogger" to AppPreferencesStore(app, users, PrefsLazy(0)),
            "getConfig" to AnalyticsTracker(app, details, AppConfigHolder(app, details)),
            "getAuthStore" to AppOptionsImpl(),
            "getNavigator" to users,
        )
        // Any AppComponent method missing from answers throws, naming the method.
        return Proxy.newProxyInstance(AppComponent::class.java.classLoader, arrayOf(AppComponent::class.java)) { _, method, _ ->
            answers[method.name] ?: error("not in this test: ${method.name}")
        } as AppComponent
    }

    /**
     * Runs 250 rounds of 20 ms of looper time plus a 20 ms real sleep each; unlike the screen
     * test's version, its failure message carries no description.
     */
    private fun <T : Any> awaitNotNull(read: () -> T?): T {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            read()?.let { return it }
            Thread.sleep(20)
        }
        error("no value in time")
    }
}
