package app.peldadex

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bradador.RegistrationSteps
import app.deeplink.Args
import app.semanticsNodes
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
 * The bedroom and living-room step of registering a room, as the registration link opens it against
 * the API stand-in: a host adds a living room and a bedroom with their count controls (the form
 * stays on screen), defines each in its sheet and goes on; the step saves the room's areas.
 */
@RunWith(AndroidJUnit4::class)
class BedroomAndLivingRoomScreenTest {
    private var controller: ActivityController<Activity>? = null
    private lateinit var activity: Activity

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aHostDefinesTheAreasAndTheStepIsSaved() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val host = RegistrationSteps.signInHost(api, app)
        val room = synchronized(api.store) {
            api.store.newRoom(host).apply { put("creationStep", "BedRoom") }.also { api.store.rooms[it["id"] as Long] = it }
        }
        activity = RegistrationSteps.open(app, Args(room["id"] as Long, false)).also { controller = it }.get()
        waitFor { step()?.state?.value?.roomAreas?.asOk() != null && "Number of living rooms" in AppStart.texts(activity) }

        // A living room added with its count's plus: the form stays, with the row to define it; its sheet saves it.
        waitFor { clickAfter(2, "Number of living rooms") }
        waitFor { shown("Number of bedrooms") && shown("Living room ۱") }
        waitFor { clickAfter(1, "Living room ۱") }
        waitFor { click("Save", 1) }
        waitFor { step()!!.state.value.hallAreas.size == 1 && shown("Number of bedrooms") }

        // The same for a bedroom, in the bedroom sheet.
        waitFor { clickAfter(2, "Number of bedrooms") }
        waitFor { clickAfter(1, "Bedroom ۱") }
        waitFor { click("Save", 0) }
        waitFor { step()!!.state.value.bedRoomAreas.size == 1 && shown("Number of living rooms") }

        // Next saves the bedding on the room's own area and opens the step after this one.
        waitFor { click("Next") }
        waitFor { "Number of living rooms" !in AppStart.texts(activity) }
        val types = synchronized(api.store) {
            @Suppress("UNCHECKED_CAST")
            (room["roomAreas"] as List<Map<String, Any?>>).mapNotNull { it["roomAreaType"] as String? }.sorted()
        }
        assertEquals(listOf("BedRoom", "Hall", "Self"), types)
    }

    private fun step(): BedroomLivingViewModel? = RegistrationSteps.step(activity)

    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::texts)

    /** A node shows [text] with a height, inside the window (not laid out off it or flat). */
    private fun shown(text: String): Boolean = semanticsNodes(activity.window.decorView).any { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
            n.boundsInWindow.let { it.height > 0f && it.top >= 0f && it.bottom <= activity.window.decorView.height }
    }

    private fun clickable(n: SemanticsNode) = n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Disabled) == null

    /** Clicks the [index]th clickable node that shows [text]; false while there is none. */
    private fun click(text: String, index: Int = 0): Boolean = semanticsNodes(activity.window.decorView)
        .filter { clickable(it) && text in texts(it) }.getOrNull(index)
        ?.let { it.config[SemanticsActions.OnClick].action!!.invoke() } ?: false

    /** Clicks the [k]th clickable node after the one that shows [text] (a count's minus, then plus). */
    private fun clickAfter(k: Int, text: String): Boolean {
        val nodes = semanticsNodes(activity.window.decorView)
        val at = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        if (at < 0) return false
        return nodes.drop(at + 1).filter(::clickable).getOrNull(k - 1)?.let { it.config[SemanticsActions.OnClick].action!!.invoke() } ?: false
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
