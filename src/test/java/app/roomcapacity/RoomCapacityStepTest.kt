/*
 * Drives the room capacity step of room registration through its Compose UI under Robolectric,
 * against a test server started once for the whole class. Each test seeds a new room for the
 * signed-in host and opens its registration link. It then waits until RoomCapacityViewModel has
 * loaded that room and scrolls the form so the nightly-unit option is composed. Clicks go through
 * semantics actions, each followed by a frame, and every check that depends on the server or the
 * view model polls through waitFor. Server state is read under the store's lock, because the
 * server's threads write the same maps.
 */
package app.roomcapacity

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bradador.RegistrationSteps
import app.deeplink.Args
import app.mergedSemanticsNodes
import torvidex.RoomRulesViewModel
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ApiStandIn

/**
 * A host opens the registration link of a room whose registration stands at its capacity and
 * times: the step shows the room's values; the host makes it a nightly unit and goes on, and the
 * step is saved. A room without guests is refused, and the step says why.
 */
@RunWith(AndroidJUnit4::class)
class RoomCapacityStepTest {

    /**
     * Null until a test opens the activity; close() tears down only what was opened.
     */
    private var controller: ActivityController<Activity>? = null
    private lateinit var activity: Activity

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        // Runs the main looper's tasks left pending by the teardown before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aHostMakesTheRoomANightlyUnitAndGoesOn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val room = openCapacityStep(app, persons = 3)

        clickText(app.getString(R.string.roomcapacity__rentnightlyunit))
        clickText(app.getString(R.string.room_name_step_next))

        // The server saving the nightly unit shows up as fullTimeReception true on the seeded map;
        // only after that does the test wait for the rules step.
        waitFor { synchronized(api.store) { room["fullTimeReception"] == true } }
        waitFor { RegistrationSteps.step<RoomRulesViewModel>(activity) != null }
        synchronized(api.store) {
            assertEquals(true, room["fullTimeReception"])
            assertEquals("CapacityAndTiming", room["creationStep"])
            // The seeded times are unchanged: the step saved the room without altering
            // checkInStart.
            assertEquals("14:00", room["checkInStart"])
        }
    }

    @Test
    fun aRoomWithoutGuestsIsNotSaved() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val room = openCapacityStep(app, persons = 0)

        clickText(app.getString(R.string.room_name_step_next))

        // The expected validation message is the only visible sign of the refusal. The room keeps
        // its creation step and gets no fullTimeReception value.
        waitFor { AppStart.texts(activity).any { it.contains("تعداد نفرات باید بیشتر از صفر باشد") } }
        synchronized(api.store) { assertEquals("CapacityAndTiming", room["creationStep"]); assertEquals(null, room["fullTimeReception"]) }
    }

    /** Seeds a room of the stand-in's host at the capacity step and opens its registration link. */
    private fun openCapacityStep(app: Application, persons: Int): Map<String, Any?> {
        val store = api.store
        val host = RegistrationSteps.signInHost(api, app)
        val room = synchronized(store) {
            // The returned map is the same object stored in store.rooms, which is how the tests
            // later read the server's writes to this room.
            store.newRoom(host).apply {
                put("creationStep", "CapacityAndTiming")
                put("personCapacity", persons)
                put("checkInStart", "14:00")
                put("checkInEnd", "20:00")
                put("checkOut", "12:00")
            }.also { store.rooms[it["id"] as Long] = it }
        }
        val roomId = room["id"] as Long
        activity = RegistrationSteps.open(app, Args(roomId, false)).also { controller = it }.get()
        // Waits until the step's state holds this room's id, so the clicks that follow act on
        // loaded values.
        waitFor { RegistrationSteps.step<RoomCapacityViewModel>(activity)?.state?.value?.roomId == roomId }
        // Item 3 of the form holds the nightly-unit option, and its text is only on screen after
        // scrolling to it, as the wait below checks.
        scrollTo(3)
        waitFor { AppStart.texts(activity).any { it.contains(app.getString(R.string.roomcapacity__rentnightlyunit)) } }
        return room
    }

    /** Scrolls the form to its item [index], as a swipe does. */
    private fun scrollTo(index: Int) {
        // The scrollable list may not exist yet right after the step loads, so the test first
        // waits for a node that offers ScrollToIndex.
        waitFor { mergedSemanticsNodes(activity.window.decorView).any { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }
        val list = mergedSemanticsNodes(activity.window.decorView)
            .first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        // A frame, a measure of the whole window and a second frame let the list lay out the item
        // it scrolled to.
        RegistrationSteps.frame()
        AppStart.measure(activity.window.decorView)
        RegistrationSteps.frame()
    }

    private fun clickText(text: String) {
        // first throws if no clickable node's text contains the string, so a missing button fails
        // the test at once instead of being waited for.
        val node = mergedSemanticsNodes(activity.window.decorView).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        RegistrationSteps.frame()
    }

    /**
     * Passes the capacity step's current state to RegistrationSteps.waitFor along with the
     * condition.
     */
    private fun waitFor(seen: () -> Boolean) =
        RegistrationSteps.waitFor(activity, { RegistrationSteps.step<RoomCapacityViewModel>(activity)?.state?.value }, seen)

    companion object {
        // Started once for the class, so rooms from earlier tests stay in the store; each test
        // works only on the room it seeds.
        private lateinit var api: ApiStandIn

        @BeforeClass
        @JvmStatic
        fun startApi() {
            api = AppStart.startApiStandIn()
        }

        @AfterClass
        @JvmStatic
        fun stopApi() = api.stop()
    }
}
