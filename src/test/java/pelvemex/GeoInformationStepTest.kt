/*
 * A host signs in and a room is seeded at the "Map" step with a fixed point, with the network
 * shadowed offline. The registration link is opened and the test clicks through the geo form by
 * Compose semantics: next, the rugged-road option, then save. It then checks that the store's room
 * has the dirt road, the same point and no foot path. The step must stay "Map", and
 * AttributeEditorViewModel must open. clickText waits for each label before clicking, so the three
 * clicks run in order.
 */
package pelvemex

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bradador.RegistrationSteps
import app.deeplink.Args
import app.mergedSemanticsNodes
import app.ui5.AttributeEditorViewModel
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
 * A host opens the registration link of a room whose registration stands at its geo information:
 * the step shows the map at the room's point; in its form the host marks a dirt road and saves, the
 * point and the road are saved to the room and the next step held (the building info) opens.
 */
@RunWith(AndroidJUnit4::class)
class GeoInformationStepTest {

    private var controller: ActivityController<Activity>? = null
    /**
     * Set inside the test before clickText or waitFor read it.
     */
    private lateinit var activity: Activity

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aHostMarksADirtRoadAndTheStepIsSaved() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Offline (Robolectric's connectivity shadow): osmdroid fetches no map tiles.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val host = RegistrationSteps.signInHost(api, app)
        val room = synchronized(api.store) {
            api.store.newRoom(host).apply {
                // creationStep "Map" makes the registration open at the geo information step.
                put("creationStep", "Map")
                // The point set here is checked again after saving, so the save must keep it
                // unchanged.
                put("latitude", 36.65)
                put("longitude", 51.42)
            }.also { api.store.rooms[it["id"] as Long] = it }
        }
        val roomId = room["id"] as Long
        activity = RegistrationSteps.open(app, Args(roomId, false)).also { controller = it }.get()
        // The first wait ensures the step has loaded this room; the second ensures the screen's
        // title has been drawn.
        waitFor { RegistrationSteps.step<GeoInformationViewModel>(activity)?.uiState?.value?.roomId == roomId }
        waitFor { app.getString(R.string.screen_geo_information) in AppStart.texts(activity) }

        // Next opens the form, the rugged-road option marks the dirt road, and save sends it; each
        // click waits for its own label to become clickable.
        clickText(app.getString(R.string.next))
        clickText(app.getString(R.string.pelvemex_rugged_road))
        clickText(app.getString(R.string.pelvemex_save))

        // Polls the store itself, under its lock, until the save arrives.
        waitFor { synchronized(api.store) { room["hasDirtRoad"] == true } }
        synchronized(api.store) {
            assertEquals("Map", room["creationStep"])
            assertEquals(listOf(36.65, 51.42), listOf(room["latitude"], room["longitude"]))
            // The unticked foot-path option is saved as false, not left out.
            assertEquals(false, room["hasFootPath"])
        }
        // The next step's view model appearing shows the registration moved past the geo step.
        waitFor { RegistrationSteps.step<AttributeEditorViewModel>(activity) != null }
    }

    private fun clickText(text: String) {
        // Nodes are fetched again after the wait, and first throws if the matching node has gone
        // meanwhile.
        waitFor { mergedSemanticsNodes(activity.window.decorView).any { hasClickText(it, text) } }
        val node = mergedSemanticsNodes(activity.window.decorView).first { hasClickText(it, text) }
        // Calls the node's click action directly; !! fails if the action carries no lambda. One
        // frame follows so the click's effects are drawn.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        RegistrationSteps.frame()
    }

    /**
     * A node matches only when it is clickable and one of its texts contains the label as a
     * substring, so a longer label holding it also matches.
     */
    private fun hasClickText(n: androidx.compose.ui.semantics.SemanticsNode, text: String) =
        n.config.getOrNull(SemanticsActions.OnClick) != null &&
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true

    /**
     * The step's UI state is the text RegistrationSteps.waitFor is given along with seen.
     */
    private fun waitFor(seen: () -> Boolean) =
        RegistrationSteps.waitFor(activity, { RegistrationSteps.step<GeoInformationViewModel>(activity)?.uiState?.value }, seen)

    companion object {
        private lateinit var api: ApiStandIn

        @BeforeClass
        @JvmStatic
        fun startApi() {
            // Started once per class; the signed-in host and seeded room stay in this store across
            // tests.
            api = AppStart.startApiStandIn()
        }

        @AfterClass
        @JvmStatic
        fun stopApi() = api.stop()
    }
}
