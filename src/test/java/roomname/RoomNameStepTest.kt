package roomname

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bradador.RegistrationSteps
import app.deeplink.Args
import app.mergedSemanticsNodes
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import stubs.server.ApiStandIn

/**
 * A host opens the registration link of a room whose registration stands at its name: the step
 * shows the name and description fields; what the host types is saved with the step, and the
 * registration goes on to its next step. Without a description the step refuses and says why.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's height: the step's list shows both fields
class RoomNameStepTest {

    private var controller: ActivityController<Activity>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aHostNamesTheRoomAndGoesOn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val room = openNamingStep(app)

        type(R.string.room_name_field_label, "Sea view cottage")
        type(R.string.room_description_field_label, "A quiet cottage by the sea.")
        clickText(app.getString(R.string.room_name_step_next))

        // The registration leaves the step for the next one.
        waitFor { AppStart.texts(activity).none { it.startsWith(app.getString(R.string.room_name_field_label)) } }
        synchronized(api.store) {
            assertEquals("Sea view cottage", room["roomName"])
            assertEquals("A quiet cottage by the sea.", room["description"])
            assertEquals("Naming", room["creationStep"])
        }
    }

    @Test
    fun aRoomWithoutADescriptionIsNotSaved() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val room = openNamingStep(app)

        type(R.string.room_name_field_label, "Sea view cottage")
        clickText(app.getString(R.string.room_name_step_next))

        waitFor { AppStart.texts(activity).any { it.contains("توضیحات اقامتگاه") } }
        synchronized(api.store) { assertNull(room["roomName"]) }
    }

    private lateinit var activity: Activity

    /** Seeds a room of the stand-in's host at the naming step and opens its registration link. */
    private fun openNamingStep(app: Application): Map<String, Any?> {
        val store = api.store
        val host = RegistrationSteps.signInHost(api, app)
        val room = synchronized(store) {
            store.newRoom(host).apply { put("creationStep", "Naming") }.also { store.rooms[it["id"] as Long] = it }
        }
        val roomId = room["id"] as Long
        activity = RegistrationSteps.open(app, Args(roomId, false)).also { controller = it }.get()
        waitFor {
            RegistrationSteps.step<RoomNameViewModel>(activity)?.uiState?.value?.roomId == roomId &&
                AppStart.texts(activity).any { it.startsWith(app.getString(R.string.room_name_field_label)) }
        }
        return room
    }

    /** Types [text] into the field under the label [label], as the keyboard does. */
    private fun type(label: Int, text: String) {
        val name = activity.getString(label)
        // Only nodes laid out on screen (the list also composes items ahead that it has not placed).
        fun nodes() = mergedSemanticsNodes(activity.window.decorView).filter { it.boundsInRoot.height > 0f }
        fun field() = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith(name) } == true }
            ?.let { l -> nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null && it.boundsInRoot.top >= l.boundsInRoot.top } }
            ?.minByOrNull { it.boundsInRoot.top }
        waitFor { field() != null }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        RegistrationSteps.frame()
    }

    private fun clickText(text: String) {
        val node = mergedSemanticsNodes(activity.window.decorView).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        RegistrationSteps.frame()
    }

    private fun waitFor(seen: () -> Boolean) =
        RegistrationSteps.waitFor(activity, { RegistrationSteps.step<RoomNameViewModel>(activity)?.uiState?.value }, seen)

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
