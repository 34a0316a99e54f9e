package amenities

import android.app.Activity
import android.app.Application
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
import ir.cyvimex.host.HostStart
import androidx.fragment.app.FragmentActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn

/**
 * The room-area sheets of the registration's bedrooms and living rooms step, opened from the
 * registration link for a room at that step: the bedroom sheet's double-deck bed row and the
 * living-room sheet's double sofa bed row count what Save sends to the API.
 */
@RunWith(AndroidJUnit4::class)
class DoubleSofaBedRowTest {
    @Test
    fun theDoubleDeckAndDoubleSofaBedCountsAreSaved() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val host = RegistrationSteps.signInHost(api, app)
        val roomId = synchronized(api.store) {
            api.store.newRoom(host).also { it["creationStep"] = "BedRoom"; api.store.rooms[it["id"] as Long] = it }["id"] as Long
        }
        val activity = RegistrationSteps.open(app, Args(roomId, false)).get()
        await(activity) { rowAdd(activity, "Double sofa beds", last = true) }

        // The bedroom sheet comes first: a double-deck bed, then Save.
        rowAdd(activity, "Double-deck bed", last = false)!!.invoke()
        await(activity) { click(activity, "Save", 0) }
        await(activity) { area(roomId, "BedRoom") }
        // The living-room sheet: a double sofa bed, then Save.
        await(activity) { rowAdd(activity, "Double sofa beds", last = true) }!!.invoke()
        await(activity) { click(activity, "Save", 1) }

        assertEquals("1", await(activity) { area(roomId, "Hall") }["DoubleSofaBed"])
        assertEquals("1", area(roomId, "BedRoom")!!["DoubleDeckBed"])
    }

    /** The stand-in's saved attributes of the room's area of [type]. */
    @Suppress("UNCHECKED_CAST")
    private fun area(roomId: Long, type: String): Map<String?, Any?>? = synchronized(api.store) {
        (api.store.rooms[roomId]!!["roomAreas"] as List<Map<String, Any?>>).firstOrNull { it["roomAreaType"] == type }
            ?.let { a -> (a["cynoVo"] as List<Map<String, Any?>>).associate { it["attributeId"] as String? to it["value"] } }
    }

    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::texts)

    private fun nodes(activity: Activity) = runCatching { semanticsNodes(activity.window.decorView) }.getOrDefault(emptyList())

    /** The click of the "Add" of the row labelled [label] (its first or last occurrence on screen). */
    private fun rowAdd(activity: Activity, label: String, last: Boolean): (() -> Unit)? {
        val all = nodes(activity)
        val rows = all.indices.filter { i -> all[i].config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
        val from = (if (last) rows.lastOrNull() else rows.firstOrNull()) ?: return null
        val add = all.drop(from).firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && "Add" in texts(n) } ?: return null
        return { add.config[SemanticsActions.OnClick].action!!.invoke(); HostStart.step(activity as FragmentActivity) }
    }

    /** Clicks the [index]th clickable node that shows [text]; null while there is none. */
    private fun click(activity: Activity, text: String, index: Int): Unit? = nodes(activity)
        .filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(n) }
        .getOrNull(index)?.let { n -> n.config[SemanticsActions.OnClick].action!!.invoke(); Unit }

    private fun <T : Any> await(activity: Activity, read: () -> T?): T {
        repeat(400) {
            read()?.let { return it }
            Thread.sleep(20)
            HostStart.step(activity as FragmentActivity)
        }
        return read() ?: error("not in time; on screen: ${AppStart.texts(activity)} ${RegistrationSteps.registration(activity)?.roomRegistrationViewModel?.roomState?.value}")
    }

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
