package app.bradador.security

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
import ir.cyvimex.app.start.AppStart
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import roomname.RoomNameViewModel
import stubs.server.ApiStandIn
import stubs.server.obj

/**
 * A host opens the registration link of a room whose registration stands at its security
 * features: the step offers the catalogue's security features (a feature the room has starts
 * checked, with its note); what the host checks is saved to the room's own area with the step,
 * and the registration reloads the room for its next step. A save that the server refuses is
 * shown with the server's reason, and the step can save again.
 */
@RunWith(AndroidJUnit4::class)
class SecurityFeaturesStepTest {

    private var controller: ActivityController<Activity>? = null
    private lateinit var activity: Activity

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aHostTicksAFeatureAndTheStepIsSaved() {
        val room = openSecurityStep()
        val step = step()!!
        assertEquals(listOf("HasCCTV" to true, "HasFireAlarm" to false), step.state.value.attrs.map { it.attributeValueName to it.isChecked })
        assertEquals("At the gate", step.state.value.attrs.first().description)

        click("HasFireAlarm")
        waitFor { step.state.value.attrs.all { it.isChecked } }
        click("Next")

        // The step's next reloads the room for the following step: the registration now holds the
        // saved features.
        waitFor {
            RegistrationSteps.registration(activity)?.roomRegistrationViewModel?.roomState?.value?.roomDetail?.getOrNull()?.roomAreas.orEmpty()
                .any { area -> area.roomAreaType == "Self" && area.cynoVo.orEmpty().size == 2 }
        }
        val saved = synchronized(api.store) {
            assertEquals("Security", room["creationStep"])
            @Suppress("UNCHECKED_CAST")
            (room["roomAreas"] as List<Map<String, Any?>>).single { it["roomAreaType"] == "Self" }["cynoVo"] as List<Map<String, Any?>>
        }
        assertEquals(listOf("HasCCTV" to "At the gate", "HasFireAlarm" to ""), saved.map { it["attributeId"] to it["description"] })
    }

    @Test
    fun previousReturnsToTheStepWithoutAddingItAgain() {
        openSecurityStep()
        click("Next")
        waitFor { RegistrationSteps.step<RoomNameViewModel>(activity) != null && AppStart.texts(activity).let { "Previous" in it && "HasFireAlarm" !in it } }
        click("Previous")
        waitFor { RegistrationSteps.step<RoomNameViewModel>(activity) == null && "HasFireAlarm" in AppStart.texts(activity) }
        assertEquals(1, RegistrationSteps.count(activity, SecurityFeaturesViewModel::class.java))
    }

    @Test
    fun aRefusedSaveKeepsTheHostOnTheStep() {
        val room = openSecurityStep()
        synchronized(api.store) { api.store.rooms.remove(room["id"] as Long) }

        click("Next")

        // The server's reason is shown, and the step is ready to save again.
        waitFor { AppStart.texts(activity).any { it.startsWith("room ") && it.contains("not found") } }
        assertFalse(step()!!.state.value.showLoading)
        assertTrue(step()!!.state.value.attrs.first().isChecked)
    }

    /**
     * Seeds two security features in the catalogue and a room at the security step that has one of
     * them, and opens its registration link.
     */
    private fun openSecurityStep(): Map<String, Any?> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = api.store
        val host = RegistrationSteps.signInHost(api, app)
        val room = synchronized(store) {
            listOf("HasCCTV", "HasFireAlarm").filter { code -> store.attributes.none { it["code"] == code } }.forEach { code ->
                store.attributes += obj("id" to store.nextId(), "code" to code, "name" to code, "attributeType" to "Boolean")
            }
            store.newRoom(host).apply {
                put("creationStep", "Security")
                put("roomAreas", mutableListOf(obj("id" to store.nextId(), "roomId" to this["id"], "roomAreaType" to "Self",
                    "cynoVo" to mutableListOf(obj("id" to store.nextId(), "attributeId" to "HasCCTV", "value" to "1", "description" to "At the gate")))))
            }.also { store.rooms[it["id"] as Long] = it }
        }
        val roomId = room["id"] as Long
        activity = RegistrationSteps.open(app, Args(roomId, false)).also { controller = it }.get()
        waitFor { step()?.state?.value?.let { it.roomId == roomId && it.attrs.isNotEmpty() } == true && "HasFireAlarm" in AppStart.texts(activity) }
        return room
    }

    private fun step(): SecurityFeaturesViewModel? = RegistrationSteps.step(activity)

    /** Clicks the clickable node on screen that shows [text]. */
    private fun click(text: String) {
        val node = mergedSemanticsNodes(activity.window.decorView).firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        } ?: error("no $text in ${AppStart.texts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        RegistrationSteps.frame()
    }

    private fun waitFor(seen: () -> Boolean) = RegistrationSteps.waitFor(activity, { step()?.state?.value }, seen)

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
