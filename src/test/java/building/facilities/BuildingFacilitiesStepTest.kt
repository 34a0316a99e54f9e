package building.facilities

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bradador.RegistrationSteps
import app.deeplink.Args
import ir.cyvimex.app.start.AppStart
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import renmevex.HouseholdFacilitiesViewModel
import stubs.server.ApiStandIn

/**
 * A host opens the registration link of a room whose registration stands at the building
 * facilities: the step offers the water, electricity and gas options; a chosen water supply and a
 * ticked balcony with its description are saved to the room's own area with the step, the
 * registration reloads the room with them, and its next opens the household facilities.
 */
@RunWith(AndroidJUnit4::class)
class BuildingFacilitiesStepTest {

    private var controller: ActivityController<Activity>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aHostSetsTheFacilitiesAndTheStepIsSaved() {
        val (activity, room) = openStep()
        val step = step(activity)!!
        val water = step.state.value.waterOptions.second.first { it.attributeValueName == "WaterWell" }

        // The rows read the step's state, which its NavHost entry collects only from STARTED; under
        // Robolectric the entry stays below it, so the rows' and the bar's own handlers are called.
        OnLongValueChanged(step)(water.id)
        OnBooleanChanged(step)(true)
        OnStringChanged(step)("A balcony to the garden")
        assertEquals("WaterWell", step.state.value.waterOptions.second.single { it.isChecked }.attributeValueName)
        OnRetryClick(step)()

        // The step's next reloads the room for the following step: the registration holds what was saved.
        waitFor(activity) {
            RegistrationSteps.registration(activity)?.roomRegistrationViewModel?.roomState?.value?.roomDetail?.getOrNull()?.roomAreas.orEmpty()
                .any { area -> area.roomAreaType == "Self" && area.cynoVo.orEmpty().any { it.attributeId == "HasBalcony" } }
        }
        val saved = synchronized(api.store) {
            @Suppress("UNCHECKED_CAST")
            (room["roomAreas"] as List<Map<String, Any?>>).single { it["roomAreaType"] == "Self" }["cynoVo"] as List<Map<String, Any?>>
        }
        assertEquals(
            listOf(Triple("Water", "WaterWell", ""), Triple("HasBalcony", "0", "A balcony to the garden")),
            saved.map { Triple(it["attributeId"], it["attributeValueId"], it["description"]) },
        )
        assertEquals("Supply", synchronized(api.store) { room["creationStep"] })
        // The reloaded room shows the choices again, and the next held step opens.
        val reloaded = RegistrationSteps.registration(activity)!!.roomRegistrationViewModel.roomState.value.roomDetail.getOrNull()!!
        step.state.value = BuildingFacilitiesState(allAttributes = step.state.value.allAttributes)
        step.onEvent(RoomAttributeAction.ProcessRoomDetailAttributes(reloaded))
        assertEquals("WaterWell", step.state.value.waterOptions.second.single { it.isChecked }.attributeValueName)
        assertEquals(true to "A balcony to the garden", step.state.value.hasBalcony to step.state.value.balconyDescription)
        repeat(10) { RegistrationSteps.frame() }
        assertNotNull(RegistrationSteps.step<HouseholdFacilitiesViewModel>(activity))
    }

    @Test
    fun aTickedYardWithoutItsDescriptionIsNotSaved() {
        val (activity, room) = openStep()
        val step = step(activity)!!
        // The yard row's check sends ClearAll, which flips hasYard.
        step.onEvent(RoomAttributeAction.ClearAll)
        OnRetryClick(step)()
        repeat(10) { RegistrationSteps.frame() }

        assertFalse(step.state.value.showLoading)
        assertEquals(emptyList<Any?>(), synchronized(api.store) { (room["roomAreas"] as List<*>?).orEmpty() })
        assertNotNull(step(activity))
    }

    private fun openStep(): Pair<Activity, MutableMap<String, Any?>> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = api.store
        val host = RegistrationSteps.signInHost(api, app)
        val room = synchronized(store) {
            store.newRoom(host).apply { put("creationStep", "Supply") }.also { store.rooms[it["id"] as Long] = it }
        }
        val roomId = room["id"] as Long
        val activity = RegistrationSteps.open(app, Args(roomId, false)).also { controller = it }.get()
        waitFor(activity) { step(activity)?.state?.value?.let { it.roomId == roomId && it.waterOptions.second.isNotEmpty() } == true }
        return activity to room
    }

    private fun step(activity: Activity): BuildingFacilitiesViewModel? = RegistrationSteps.step(activity)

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
