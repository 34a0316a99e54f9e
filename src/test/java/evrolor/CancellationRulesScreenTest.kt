package evrolor

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.R
import app.common.result.Result2
import app.deeplink.Args
import app.semanticsNodes
import ir.cyvimex.app.start.AppStart
import app.bradador.RegistrationSteps
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ApiStandIn

/**
 * A host opens the registration link of a room whose registration stands at the cancellation
 * rules: the registration shows that step with the rules from the API; Next without a pick asks for
 * one, Next after a pick saves the rule to the room and the registration goes on.
 */
@RunWith(AndroidJUnit4::class)
class CancellationRulesScreenTest {

    private var controller: ActivityController<Activity>? = null

    /** Ends the activity and runs what its ending posts, before the test's end drops it. */
    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aHostPicksTheCancellationRuleOfTheRoom() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = api.store
        val host = RegistrationSteps.signInHost(api, app)
        val room = synchronized(store) {
            store.newRoom(host).apply { put("creationStep", "CancelRules") }.also { store.rooms[it["id"] as Long] = it }
        }
        val roomId = room["id"] as Long

        val activity = RegistrationSteps.open(app, Args(roomId, false))
            .also { controller = it }.get()
        waitFor(activity) { step(activity)?.uiState?.value?.let { it.roomId == roomId && it.cancellationRules is Result2.Ok } == true }
        val step = step(activity)!!

        // No rule picked yet: Next asks for one and saves nothing.
        click(activity, app.getString(R.string.next))
        waitFor(activity) { step.uiState.value.showValidationError && PICK_ONE in it }
        assertEquals(null, synchronized(store) { room["cancelType"] })

        val rule = step.uiState.value.radioItems.last()
        // The rule rows read the step's state, which its NavHost entry collects only from STARTED;
        // under Robolectric the entry stays below it, so the pick goes through the rows' handler.
        SelectionEventHandler(step).invoke(rule.id)
        click(activity, app.getString(R.string.next))
        waitFor(activity) { synchronized(store) { room["cancelType"] } == rule.attributeValueName }
        assertEquals("CancelRules", synchronized(store) { room["creationStep"] })
        // The registration reloads the room for the next step.
        waitFor(activity) { registration(activity)?.roomRegistrationViewModel?.roomState?.value?.roomDetail?.getOrNull()?.cancelRuleType == rule.attributeValueName }
    }

    private fun step(activity: Activity): CancellationRulesViewModel? = RegistrationSteps.step(activity)

    private fun registration(activity: Activity) = RegistrationSteps.registration(activity)

    private fun click(activity: Activity, text: String) {
        waitFor(activity) { text in it }
        assertTrue(clickIfShown(activity, text))
    }

    /** Clicks the node that shows [text], or the clickable node that holds it. */
    private fun clickIfShown(activity: Activity, text: String): Boolean {
        var node: SemanticsNode? = semanticsNodes(activity.window.decorView)
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: return false
        RegistrationSteps.frame()
        return true
    }

    private fun waitFor(activity: Activity, seen: (List<String>) -> Boolean) {
        repeat(300) {
            if (seen(AppStart.texts(activity))) return
            RegistrationSteps.frame()
            AppStart.measure(activity.window.decorView)
        }
        assertTrue("${AppStart.texts(activity)} ${step(activity)?.uiState?.value} ${registration(activity)?.roomRegistrationViewModel?.roomState?.value}", seen(AppStart.texts(activity)))
    }

    companion object {
        /** The step's message when Next comes before a pick. */
        private const val PICK_ONE = "برای ادامه یکی از گزینه\u200cها را انتخاب کنید."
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
