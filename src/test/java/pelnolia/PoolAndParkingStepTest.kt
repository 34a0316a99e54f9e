/*
 * Seeds the catalogue's parking attributes and a room at the pool and parking step with one
 * covered parking area. The tests drive PoolAndParkingViewModel directly: edit the parking, switch
 * outside parking on, go next, or submit a parking with no type. They then check the ApiStandIn
 * store, the registration's reloaded room and the next step's view model. openStep must run first
 * in each registration test, since it sets activity and controller. The last test is a standalone
 * Compose layout check on its own activity.
 */
package pelnolia

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bradador.RegistrationSteps
import app.deeplink.Args
import app.venue.ParkingInfo
import ir.cyvimex.app.start.AppStart
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import building.facilities.BuildingFacilitiesViewModel
import stubs.server.ApiStandIn
import stubs.server.obj

/**
 * A host opens the registration link of a room whose registration stands at the pool and parking
 * step: the step holds the room's parking; the host edits it (a small parking) and switches the
 * outside parking on; the next saves the step, the stand-in keeps it on the room, and the registration
 * reloads the room and opens the following step (the building facilities).
 */
@RunWith(AndroidJUnit4::class)
class PoolAndParkingStepTest {

    private var controller: ActivityController<Activity>? = null
    /**
     * Set by openStep; step() and waitFor read it, so calling either before openStep throws.
     */
    private lateinit var activity: Activity

    @After
    fun close() {
        // controller is null in the layout test, which builds its own activity, so the safe calls
        // skip teardown there.
        controller?.pause()?.stop()?.destroy()
        // Idling the main looper runs the work posted during destroy before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aHostEditsTheParkingSwitchesOnOutsideParkingAndTheStepIsSaved() {
        val room = openStep()
        val step = step()!!
        // single() throws unless the step holds exactly one parking, the seeded one.
        val parking = step.uiState.value.parkingItems.single()
        // The seeded room has no Self area, so outside parking starts off.
        assertFalse(step.uiState.value.hasOutsideParking)

        // The parking sheet's Add sends the edited parking (its type and "small parking" ticked).
        val settings = step.uiState.value.parkingSettings
        // The seeded parking's id makes this an edit, not a new parking. Each type option is
        // checked only if its id is COVERED (7001).
        step.onEvent(PoolAndParkingAction.SubmitParkingInfo(settings.copy(id = parking.id, isSmallParking = true,
            type = settings.type.copy(second = settings.type.second.map { it.copy(isChecked = it.id == COVERED) }))))
        // orEmpty treats a parking with no attributes as not yet edited, so the wait goes on until
        // IsSmallParking reads "1".
        waitFor { step.uiState.value.parkingItems.singleOrNull()?.cynoVo.orEmpty().any { it.attributeId == "IsSmallParking" && it.value == "1" } }

        // The outside-parking row's switch, then the bottom bar's next, each through its own handler.
        ParkingSwitchChanged(step).invoke(true)
        DispatchPoolEventLambda(step).invoke()

        // The wait ends only when the registration's reloaded room has a Self area with
        // HasOutsideParking "1", so the save reached the store and was read back.
        waitFor {
            RegistrationSteps.registration(activity)?.roomRegistrationViewModel?.roomState?.value?.roomDetail?.getOrNull()?.roomAreas.orEmpty()
                .any { area -> area.roomAreaType == "Self" && area.cynoVo.orEmpty().any { it.attributeId == "HasOutsideParking" && it.value == "1" } }
        }
        @Suppress("UNCHECKED_CAST")
        val areas = synchronized(api.store) { room["roomAreas"] as List<Map<String, Any?>> }
        // Maps each attributeId to value, or to attributeValueId when value is null: the seeded
        // ParkingType gives "ParkingType" to "7001". single throws if the room has no area of that
        // type, or more than one.
        @Suppress("UNCHECKED_CAST")
        fun attributes(type: String) = (areas.single { it["roomAreaType"] == type }["cynoVo"] as List<Map<String, Any?>>)
            .associate { it["attributeId"] to (it["value"] ?: it["attributeValueId"]) }
        // The Self area holds the switch alone; no other attribute was written there.
        assertEquals(mapOf("HasOutsideParking" to "1"), attributes("Self"))
        // The type is stored as the string "7001", and the small-parking tick as "1".
        assertEquals(mapOf("ParkingType" to "$COVERED", "IsSmallParking" to "1"), attributes("Parking"))
        // Saving this step leaves creationStep at "PoolAndParking".
        assertEquals("PoolAndParking", synchronized(api.store) { room["creationStep"] })
        // Ten frames let the reload and the move to the next step finish before its view model is
        // looked up.
        repeat(10) { RegistrationSteps.frame() }
        assertNotNull(RegistrationSteps.step<BuildingFacilitiesViewModel>(activity))
    }

    @Test
    fun aParkingWithoutItsTypeIsRefusedWithTheReason() {
        val room = openStep()
        // ParkingInfo has only isSmallParking set here, leaving the parking's type empty.
        step()!!.onEvent(PoolAndParkingAction.SubmitParkingInfo(ParkingInfo(isSmallParking = true)))
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The refusal is reported as the blank-value validation text.
        assertEquals(activity.getString(ir.cyvimex.app.R.string.validationError_Blank), ShadowToast.getTextOfLatestToast())
        // Still one area, the seeded Parking one, so nothing was sent to the store.
        @Suppress("UNCHECKED_CAST")
        assertEquals(1, synchronized(api.store) { (room["roomAreas"] as List<Map<String, Any?>>).size })
    }

    @Test
    fun anElementPlacedBelowItsAnchorStaysInsideTheParent() {
        // Starts at -1, so the check fails if the positioning callback never runs.
        var x = -1f
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ConstraintLayout(Modifier.fillMaxWidth()) {
                val anchor = createRef()
                Box(Modifier.size(10.dp).constrainAs(anchor) { top.linkTo(parent.top) })
                // ConstrainAnchorLambda(anchor) supplies the constraints of the second box, which
                // must end up at x 0 inside the ConstraintLayout.
                Box(Modifier.size(10.dp).constrainAs(createRef(), ConstrainAnchorLambda(anchor))
                    .onGloballyPositioned { x = it.positionInParent().x })
            }
        }
        // Runs the pending composition and layout so onGloballyPositioned has reported x.
        ShadowLooper.idleMainLooper()
        assertEquals(0f, x)
    }

    /** Seeds the step's attributes in the catalogue and a room at this step with one parking, and opens its link. */
    private fun openStep(): Map<String, Any?> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = api.store
        val host = RegistrationSteps.signInHost(api, app)
        val room = synchronized(store) {
            // Each attribute code is added only if the catalogue lacks it, since the store
            // outlives each test; ParkingType alone gets a value list, the single COVERED option.
            listOf("HasOutsideParking", "ParkingType", "IsSmallParking", "IsIntrusiveParking", "ParkingDescription")
                .filter { code -> store.attributes.none { it["code"] == code } }.forEach { code ->
                    store.attributes += obj("id" to store.nextId(), "code" to code, "name" to code, "attributeType" to "Boolean",
                        "attributeValues" to if (code == "ParkingType") listOf(obj("attributeValueId" to COVERED, "attributeValueName" to "Covered", "id" to COVERED, "order" to 1)) else null)
                }
            store.newRoom(host).apply {
                // creationStep tells the registration which step to open the room at.
                put("creationStep", "PoolAndParking")
                // One Parking area whose ParkingType is stored by attributeValueId as the string
                // "7001", which the edit test later expects unchanged.
                put("roomAreas", mutableListOf(obj("id" to store.nextId(), "roomId" to this["id"], "roomAreaType" to "Parking",
                    "cynoVo" to mutableListOf(obj("id" to store.nextId(), "attributeId" to "ParkingType", "attributeValueId" to "$COVERED")))))
            }.also { store.rooms[it["id"] as Long] = it }
        }
        val roomId = room["id"] as Long
        activity = RegistrationSteps.open(app, Args(roomId, false)).also { controller = it }.get()
        // Waits until the step has loaded this room, its single parking and a non-empty list of
        // parking types; the edit test reads all three at once.
        waitFor { step()?.uiState?.value?.let { it.roomId == roomId && it.parkingItems.size == 1 && it.parkingSettings.type.second.isNotEmpty() } == true }
        return room
    }

    private fun step(): PoolAndParkingViewModel? = RegistrationSteps.step(activity)

    /**
     * The middle lambda renders the step's and the registration's state as text for
     * RegistrationSteps.waitFor; seen decides when the wait ends.
     */
    private fun waitFor(seen: () -> Boolean) = RegistrationSteps.waitFor(activity, {
        "${step()?.uiState?.value} ${RegistrationSteps.registration(activity)?.roomRegistrationViewModel?.roomState?.value}"
    }, seen)

    companion object {
        // The one id shared by the catalogue's type value, the seeded area and the expected saved
        // attribute.
        private const val COVERED = 7001L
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
