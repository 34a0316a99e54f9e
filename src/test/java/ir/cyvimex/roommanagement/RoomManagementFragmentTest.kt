package ir.cyvimex.roommanagement

import android.app.Application
import android.os.Looper
import android.os.Parcel
import android.util.Base64
import app.deeplink.RoomImageArg
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.common.result.ErrorDetails
import app.config.AppConfigHolder
import app.analytics.AnalyticsTracker
import app.di3.AppComponent
import app.di3.AppComponentProvider
import app.hash.PrefsLazy
import app.network.UserInfoProvider
import app.options.AppOptionsImpl
import app.semanticsNodes
import app.repository.AppPreferencesStore
import app.repository.RoomManagementRepositoryAdapter
import app.repository.standInRemoteSource
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ApiStandInRule

/** The host opens a room's management screen: it shows the room's calendar from the API and selects a day. */
@RunWith(AndroidJUnit4::class)
@Config(application = RoomManagementFragmentTest.TestApp::class)
class RoomManagementFragmentTest {
    /**
     * Wraps each test; its standIn's store is the data the screen's requests read, and componentOf
     * points the remote source at its baseUrl.
     */
    @get:Rule val api = ApiStandInRule()

    class TestApp : Application(), AppComponentProvider {
        lateinit var component: AppComponent
        override fun getAppComponent() = component
    }

    @Test
    fun showsTheRoomsCalendarAndSelectsADay() {
        val app = ApplicationProvider.getApplicationContext<TestApp>()
        val store = api.standIn.store
        // The store is locked while it is changed and read. The token host-token is mapped to the
        // host's id, and the room is the first one whose hostId matches; first throws if the host
        // has none.
        val (host, room) = synchronized(store) {
            val host = (store.userByName("09120000001")!!["id"] as Number).toLong()
            store.tokens["host-token"] = host
            host to store.rooms.values.first { (it["hostId"] as Number).toLong() == host }
        }
        // commit() writes synchronously, so the token and its type are stored before the activity
        // below is built.
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", "host-token").putString("TOKEN_TYPE", "Bearer").commit()
        app.component = componentOf(app)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val navHost = NavHostFragment()
        // commitNow attaches the NavHostFragment at once, so its navController can be read on the
        // next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        val navController = navHost.navController
        navController.setGraph(
            navController.createGraph(startDestination = R.id.room_management_nav_graph) {
                // A nested graph whose only destination, id 1, is the screen, with the String
                // argument extraData. The bundle given to setGraph becomes the start destination's
                // arguments.
                navigation(id = R.id.room_management_nav_graph, startDestination = 1) {
                    fragment<RoomManagementFragment>(1) { argument("extraData") { type = NavType.StringType } }
                }
            },
            // The screen's argument as the app's links carry it: the parcelled RoomImageArg, Base64.
            bundleOf("extraData" to extraDataOf(RoomImageArg((room["id"] as Number).toLong(), "Sea view", null))),
        )
        val fragment = awaitNotNull {
            navHost.childFragmentManager.fragments.filterIsInstance<RoomManagementFragment>().firstOrNull()
        }

        val view = activity.window.decorView
        // Robolectric draws no frames itself: the Compose views are measured and laid out as the app's start helpers do, which
        // composes the list's new months (a software draw would also draw the screen's collapsed sheets, whose vector icons
        // Robolectric's bitmaps can't hold).
        val days = awaitNotNull(describe = { texts(view).toString() + fragment.viewModel.uiState.value.months }) {
            ir.cyvimex.app.start.AppStart.measure(view)
            // months is read through getOrNull, so it is null until the calendar loads. The wait
            // ends only when the texts hold both the room's title and the first month's name and
            // year joined by one space. describe builds the failure message from the current texts
            // and months.
            val first = fragment.viewModel.uiState.value.months.getOrNull()?.first()
            texts(view).takeIf { first != null && "Sea view" in it && "${first.name} ${first.year}" in it }
        }
        assertTrue(days.isNotEmpty())
        // The first day's number as text (a day of 1 gives "1"), matched below against a cell
        // child's text.
        val firstDay = fragment.viewModel.uiState.value.months.getOrNull()!!.first().days.first().day.toString()
        // The month's first day cell (its texts are the cell's children).
        semanticsNodes(view).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == firstDay } == true }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs the main looper's queued work, so the click's state change is applied before the
        // state is read.
        shadowOf(Looper.getMainLooper()).idle()
        val state = fragment.viewModel.uiState.value
        assertEquals(1, state.selection.selectedItems(state.months.getOrNull()!!).size)
    }

    /**
     * Writes the argument into a Parcel and Base64-encodes its bytes. URL_SAFE uses - and _ in
     * place of + and /, and NO_WRAP leaves out line breaks, so the text can sit in a link's query.
     * The parcel is recycled only after encoding.
     */
    private fun extraDataOf(arg: RoomImageArg): String {
        val parcel = Parcel.obtain()
        arg.writeToParcel(parcel, 0)
        return Base64.encodeToString(parcel.marshall(), Base64.URL_SAFE or Base64.NO_WRAP).also { parcel.recycle() }
    }

    private fun texts(view: android.view.View) = semanticsNodes(view)
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The app's component as far as this screen asks it: the room repository, session store, tracker, options and user. */
    private fun componentOf(app: Application): AppComponent {
        val users = UserInfoProvider(app)
        val details = object : ErrorDetails {
            override fun getCode() = 1
            override fun getMessage() = "1.0"
        }
        // Each object is keyed by the name of the AppComponent method it answers. The one
        // UserInfoProvider is shared by the remote source, the preferences store and getNavigator.
        val answers = mapOf(
            "getSessionStore" to RoomManagementRepositoryAdapter(standInRemoteSource(app, api.baseUrl, users)),
            "getLogger" to AppPreferencesStore(app, users, PrefsLazy(0)),
            "getConfig" to AnalyticsTracker(app, details, AppConfigHolder(app, details)),
            "getAuthStore" to AppOptionsImpl(),
            "getNavigator" to users,
        )
        // The proxy ignores the call's arguments and returns the same prepared object on every
        // call. A method missing from answers throws with its name, which shows what the screen
        // asked for that this test doesn't give.
        return Proxy.newProxyInstance(AppComponent::class.java.classLoader, arrayOf(AppComponent::class.java)) { _, method, _ ->
            answers[method.name] ?: error("not in this test: ${method.name}")
        } as AppComponent
    }

    /**
     * Runs up to 250 rounds. Each round advances the main looper's clock by 20 ms and runs what is
     * due, reads, then sleeps 20 ms of real time, so about 5 s of looper time pass before it
     * fails.
     */
    private fun <T : Any> awaitNotNull(describe: () -> String = { "" }, read: () -> T?): T {
        repeat(250) {
            // Advances the clock too, so Compose's frames run and recompose on new state.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            read()?.let { return it }
            Thread.sleep(20)
        }
        error("no value in time: ${describe()}")
    }
}
