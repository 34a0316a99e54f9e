/*
 * Drives the saved-passenger sheet under Robolectric against the API rule's store. A test seeds
 * the store and maps a token to a user, then opens the sheet over a host fragment and reads and
 * taps its Compose semantics tree. The app component is a proxy that answers only getAnalytics,
 * which it answers with a booking repository wired to the rule's base URL, so any other lookup
 * fails loudly. Waits alternate between advancing the main looper's clock and sleeping in real
 * time, so work off the main thread can finish.
 */
package app.telbero

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent
import app.di3.AppComponentProvider
import app.model.PassengerEntity
import app.network.UserInfoProvider
import app.semanticsNodes
import app.repository.BookingRepositoryAdapter
import app.repository.standInRemoteSource
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ApiStandInRule

/** The booking screen opens the saved-passenger sheet; the guest picks a passenger and confirms it. */
@RunWith(AndroidJUnit4::class)
@Config(application = PassengerPickerFragmentTest.TestApp::class)
class PassengerPickerFragmentTest {
    @get:Rule val api = ApiStandInRule()

    class TestApp : Application(), AppComponentProvider {
        // Assigned by open before any fragment asks for it; reading it earlier throws
        // UninitializedPropertyAccessException.
        lateinit var component: AppComponent
        override fun getAppComponent() = component
    }

    /** Stands for the booking screen: it receives the chosen passenger. */
    class Host : Fragment(), PassengerPickerCallback {
        /**
         * Records each passenger in call order, so the confirm test can check that exactly one
         * arrived.
         */
        val picked = mutableListOf<PassengerEntity>()
        override fun onPassengerSelected(passenger: PassengerEntity) { picked += passenger }
    }

    private val app get() = ApplicationProvider.getApplicationContext<TestApp>()

    /**
     * Maps token t1 to the user found by number 09120000001 and saves the same token as a Bearer
     * token in PREFERENCES, so later requests go out as that user. It returns the user's id, and
     * the !! fails if the store has no such user. commit writes synchronously, so the token is in
     * place before the next request is built.
     */
    private fun signIn(): Long {
        val store = api.standIn.store
        val user = synchronized(store) { (store.userByName("09120000001")!!["id"] as Number).toLong().also { store.tokens["t1"] = it } }
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", "t1").putString("TOKEN_TYPE", "Bearer").commit()
        return user
    }

    private fun open(host: Fragment?): Pair<FragmentActivity, PassengerPickerFragment> {
        val users = UserInfoProvider(app)
        val repository = BookingRepositoryAdapter(standInRemoteSource(app, api.baseUrl, users))
        // Every AppComponent call lands in this handler: getAnalytics returns the booking
        // repository, and anything else throws with the method's name.
        app.component = Proxy.newProxyInstance(AppComponent::class.java.classLoader, arrayOf(AppComponent::class.java)) { _, m, _ ->
            if (m.name == "getAnalytics") repository else error("not in this test: ${m.name}")
        } as AppComponent
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = PassengerPickerFragment()
        if (host != null) {
            // The host must be attached before its childFragmentManager is used, and commitNow
            // attaches it synchronously.
            activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
            sheet.showNow(host.childFragmentManager, "TelbeRo")
        } else {
            // Here the sheet has no parent fragment; the last test expects showing it this way to
            // throw IllegalStateException.
            sheet.showNow(activity.supportFragmentManager, "TelbeRo")
        }
        return activity to sheet
    }

    /**
     * Flattens every Text entry of every semantics node, in the order semanticsNodes gives them.
     */
    private fun texts(sheet: PassengerPickerFragment) = semanticsNodes(sheet.requireView())
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * True when this node or any of its descendants carries exactly this text.
     */
    private fun SemanticsNode.shows(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || children.any { it.shows(text) }

    /** Clicks the clickable node that shows [text] (in itself or its children), as a tap there does. */
    private fun click(sheet: PassengerPickerFragment, text: String) {
        // Takes the first clickable node whose own text or a descendant's text matches; first
        // throws NoSuchElementException if none does. Idling the looper afterwards runs the work
        // the click queued.
        semanticsNodes(sheet.requireView()).first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.shows(text) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls up to 250 times. Each round runs the main-looper tasks due within 20 ms of virtual
     * time, checks done, then sleeps 20 ms of real time, so it waits about 5 s before failing with
     * describe()'s text.
     */
    private fun await(describe: () -> String, done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        error("not in time: ${describe()}")
    }

    @Test
    fun picksASavedPassengerAndHandsItToTheBookingScreen() {
        val user = signIn()
        val store = api.standIn.store
        synchronized(store) {
            // Seeds two guests for the signed-in user, Sara first and Reza second, so Reza is
            // expected at index 1.
            for ((first, code) in listOf("Sara" to "0012345678", "Reza" to "0087654321")) {
                val id = store.nextId()
                store.guests[id] = linkedMapOf("guestId" to id, "firstName" to first, "lastName" to "Karimi",
                    "nationalCode" to code, "fullName" to "$first Karimi", "displayInList" to true, "userId" to user)
            }
        }
        val host = Host()
        val (_, sheet) = open(host)
        // Waiting for the second name means the whole seeded list has loaded.
        await({ texts(sheet).toString() }) { "Reza Karimi" in texts(sheet) }
        // National codes are shown in Persian digits.
        assertTrue("۰۰۸۷۶۵۴۳۲۱" in texts(sheet))
        // A loaded list selects no passenger until one is tapped.
        assertEquals(null, sheet.viewModel.passengers.value.selectedIndex)

        click(sheet, "Reza Karimi")
        assertEquals(1, sheet.viewModel.passengers.value.selectedIndex)
        click(sheet, "Confirm")

        assertEquals(listOf("0087654321"), host.picked.map { it.nationalCode })
        // Dismissal may still be in progress, so either removing or already detached counts.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
    }

    @Test
    fun aRefusedListShowsTheErrorWithARetry() {
        // Not signed in: the stand-in refuses the list with 401.
        val (_, sheet) = open(Host())
        // Without a token the first load fails, and the sheet offers Retry.
        await({ texts(sheet).toString() }) { "Retry" in texts(sheet) }
        signIn()
        click(sheet, "Retry")
        // This test seeds no guests, so after signing in the reload should show the empty-list
        // message.
        await({ texts(sheet).toString() }) { "You have no saved passengers." in texts(sheet) }
        // An empty list offers no confirm button.
        assertTrue("Confirm" !in texts(sheet))
    }

    @Test
    fun withoutAHostThatTakesThePassengerTheSheetIsRefused() {
        // open(null) shows the sheet straight on the activity's fragment manager.
        assertThrows(IllegalStateException::class.java) { open(null) }
    }
}
