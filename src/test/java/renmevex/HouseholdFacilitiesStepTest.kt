package renmevex

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bradador.RegistrationSteps
import app.deeplink.Args
import app.bradador.security.SecurityFeaturesViewModel
import ir.cyvimex.app.start.AppStart
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ApiStandIn

/**
 * A host opens the registration link of a room whose registration stands at the household
 * facilities: the step offers the catalogue's household facilities alone; a checked one is saved to
 * the room's own area with the step, and the registration goes on (it reloads the room
 * for the next step).
 */
@RunWith(AndroidJUnit4::class)
class HouseholdFacilitiesStepTest {

    private var controller: ActivityController<Activity>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aHostChecksAFacilityAndTheStepIsSaved() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = api.store
        val host = RegistrationSteps.signInHost(api, app)
        val room = synchronized(store) {
            store.newRoom(host).apply { put("creationStep", "Facilities") }.also { store.rooms[it["id"] as Long] = it }
        }
        val roomId = room["id"] as Long

        val activity = RegistrationSteps.open(app, Args(roomId, false)).also { controller = it }.get()
        waitFor(activity) { step(activity)?.state?.value?.let { it.roomId == roomId && it.attrs.isNotEmpty() } == true }
        val step = step(activity)!!
        // The catalogue's sets shown at this step: the seed's household facilities, not other steps' attributes.
        assertEquals(listOf("Wifi", "AirConditioner", "Heater"), step.state.value.attrs.map { it.attributeValueName })
        val facility = step.state.value.attrs.first()
        assertTrue(step.state.value.attrs.none { it.isChecked })

        // The rows read the step's state, which its NavHost entry collects only from STARTED; under
        // Robolectric the entry stays below it, so the check goes as the row sends it, and the bottom
        // bar's button through its own handler.
        step.onEvent(RoomDetailAction.ToggleCheckbox(facility.id))
        EmitFirstEventOnClick(step).invoke()

        // The step's next reloads the room for the following step: the registration now holds the saved facility.
        waitFor(activity) {
            RegistrationSteps.registration(activity)?.roomRegistrationViewModel?.roomState?.value?.roomDetail?.getOrNull()?.roomAreas.orEmpty()
                .any { area -> area.roomAreaType == "Self" && area.cynoVo.orEmpty().any { it.attributeId == facility.attributeValueName } }
        }
        val saved = synchronized(store) {
            @Suppress("UNCHECKED_CAST")
            (room["roomAreas"] as List<Map<String, Any?>>).single { it["roomAreaType"] == "Self" }["cynoVo"] as List<Map<String, Any?>>
        }
        assertEquals(listOf(facility.attributeValueName to "1"), saved.map { it["attributeId"] to it["value"] })
        assertEquals("Facilities", synchronized(store) { room["creationStep"] })
        // The reload keeps the step that the next opened: the security features.
        repeat(10) { RegistrationSteps.frame() }
        assertNotNull(RegistrationSteps.step<SecurityFeaturesViewModel>(activity))
    }

    private fun step(activity: Activity): HouseholdFacilitiesViewModel? = RegistrationSteps.step(activity)

    private fun waitFor(activity: Activity, seen: () -> Boolean) = RegistrationSteps.waitFor(activity, {
        "${step(activity)?.state?.value} ${RegistrationSteps.registration(activity)?.roomRegistrationViewModel?.roomState?.value}"
    }, seen)

    companion object {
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
