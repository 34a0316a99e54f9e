package app.ui5

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bradador.RegistrationSteps
import app.deeplink.Args
import app.peldadex.BedroomLivingViewModel
import ir.cyvimex.app.start.AppStart
import listing.ListingAttribute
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
import stubs.server.obj

/**
 * A host opens the registration link of a room whose registration stands at its building info:
 * the step shows the room's building area and floor; the host types a new area and picks the
 * Irancell (MTN) coverage; next saves the step to the room's own area, the registration reloads
 * the room and the bedrooms step opens. A construction year the step refuses is reported and
 * nothing is saved.
 */
@RunWith(AndroidJUnit4::class)
class BuildingInfoStepTest {

    private var controller: ActivityController<Activity>? = null
    private lateinit var activity: Activity

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aHostEditsTheBuildingAndTheStepIsSaved() {
        val room = openBuildingInfoStep()
        val step = step()!!
        assertEquals("120", step.uiState.value.buildingArea)
        assertEquals("۲", step.uiState.value.floor?.text)

        // The fields read the step's state, which its NavHost entry collects only from STARTED;
        // under Robolectric the entry stays below it, so the edits go as the fields send them, and
        // next through the bottom bar's own handler.
        step.applyAttribute(ListingAttribute.BuildingArea, "135")
        MtnServiceSelected(step)(step.uiState.value.mtnCoverageOptions!!.single { it.text == "خوب" })
        PrimaryButtonAction(step).invoke()

        waitFor {
            RegistrationSteps.registration(activity)?.roomRegistrationViewModel?.roomState?.value?.roomDetail?.getOrNull()?.roomAreas.orEmpty()
                .any { area -> area.roomAreaType == "Self" && area.cynoVo.orEmpty().any { it.attributeId == "MTNService" } }
        }
        val saved = synchronized(api.store) {
            assertEquals("GeneralBuildingInformation", room["creationStep"])
            @Suppress("UNCHECKED_CAST")
            (room["roomAreas"] as List<Map<String, Any?>>).single { it["roomAreaType"] == "Self" }["cynoVo"] as List<Map<String, Any?>>
        }
        assertEquals(
            listOf("BuildingArea" to "135", "Floor" to "Floor2", "MTNService" to "MtnGood"),
            saved.map { it["attributeId"] to it["attributeValueId"] },
        )
        // The next step held opens: the bedrooms.
        repeat(10) { RegistrationSteps.frame() }
        assertNotNull(RegistrationSteps.step<BedroomLivingViewModel>(activity))
    }

    @Test
    fun aRefusedYearIsReportedAndNothingIsSaved() {
        val room = openBuildingInfoStep()
        val step = step()!!

        step.applyAttribute(ListingAttribute.ConstructionYear, "1200")
        PrimaryButtonAction(step).invoke()

        waitFor { "مقادیر به درستی وارد نشده است." in AppStart.texts(activity) }
        assertTrue(step.uiState.value.constructionYearError)
        synchronized(api.store) {
            assertEquals("GeneralBuildingInformation", room["creationStep"])
            @Suppress("UNCHECKED_CAST")
            val area = (room["roomAreas"] as List<Map<String, Any?>>).single()
            assertEquals(2, (area["cynoVo"] as List<*>).size)
        }
    }

    /**
     * Seeds a room at the building info step whose own area has a building area and a floor (the
     * stand-in's catalogue has the building's attributes), and opens its registration link.
     */
    private fun openBuildingInfoStep(): Map<String, Any?> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = api.store
        val host = RegistrationSteps.signInHost(api, app)
        val room = synchronized(store) {
            store.newRoom(host).apply {
                put("creationStep", "GeneralBuildingInformation")
                put("roomAreas", mutableListOf(obj("id" to store.nextId(), "roomId" to this["id"], "roomAreaType" to "Self",
                    "cynoVo" to mutableListOf(
                        obj("id" to store.nextId(), "attributeId" to "BuildingArea", "attributeValueId" to "120", "value" to "120"),
                        obj("id" to store.nextId(), "attributeId" to "Floor", "attributeValueId" to "Floor2"),
                    ))))
            }.also { store.rooms[it["id"] as Long] = it }
        }
        val roomId = room["id"] as Long
        activity = RegistrationSteps.open(app, Args(roomId, false)).also { controller = it }.get()
        waitFor { step()?.uiState?.value?.let { it.roomId == roomId && it.floor != null } == true }
        return room
    }

    private fun step(): AttributeEditorViewModel? = RegistrationSteps.step(activity)

    private fun waitFor(seen: () -> Boolean) = RegistrationSteps.waitFor(activity, { step()?.uiState?.value }, seen)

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
