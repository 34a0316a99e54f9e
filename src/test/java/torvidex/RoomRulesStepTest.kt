package torvidex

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
import app.rules.RoomRuleData
import evrolor.CancellationRulesViewModel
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
 * A host opens the registration link of a room whose registration stands at its rules: the step
 * shows the rule groups; the host picks an option in each, types another rule, and Next saves
 * them with the step; the registration reloads the room (which holds them) and opens the
 * cancellation rules. With a group left unpicked the step refuses and says why.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h800dp")
class RoomRulesStepTest {

    private var controller: ActivityController<Activity>? = null
    private lateinit var activity: Activity

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aHostPicksTheRulesAndGoesOn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val room = openRulesStep(app)
        val step = RegistrationSteps.step<RoomRulesViewModel>(activity)!!

        clickText("فقط داخل جعبه مجاز است") // the pet group's third option, on screen
        // The groups further down get their options through the handlers their rows call.
        PartyRuleSelector(step)(10203)
        NoneMarriedGroupsRuleSelector(step)(10301)
        SmokingRuleSelector(step)(10402)
        ShoesInsideBuildingRuleSelector(step)(10502)
        YardUsageRuleSelector(step)(10601)
        IdentityDocumentRuleSelector(step)(30102)
        typeExtraRules("No music after 22:00")
        clickText(app.getString(R.string.next))

        waitFor { RegistrationSteps.step<CancellationRulesViewModel>(activity) != null }
        val saved = synchronized(api.store) {
            assertEquals("Rules", room["creationStep"])
            @Suppress("UNCHECKED_CAST")
            (room["torviDex"] as List<Map<String, Any?>>).map { Triple(it["ruleSetType"], (it["ruleValueId"] as Number?)?.toLong(), it["description"]) }
        }
        assertEquals(
            listOf(
                Triple("Pet", 10103L, null), Triple("Party", 10203L, null), Triple("NoneMarriedGroups", 10301L, null),
                Triple("Smoking", 10402L, null), Triple("ShoesInsideBuilding", 10502L, null), Triple("YardUsage", 10601L, null),
                Triple("IdentityDocument", 30102L, null), Triple(RoomRuleData.HOST_RULE.key, null, "No music after 22:00"),
            ),
            saved,
        )
        // The reload holds the rules as the stand-in kept them.
        waitFor {
            RegistrationSteps.registration(activity)?.roomRegistrationViewModel?.roomState?.value?.roomDetail?.getOrNull()?.torviDex.orEmpty()
                .any { it.ruleType == "Pet" && it.selectedRuleId == 10103L }
        }
    }

    @Test
    fun aGroupLeftUnpickedIsNotSaved() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val room = openRulesStep(app)

        clickText("فقط داخل جعبه مجاز است")
        clickText(app.getString(R.string.next))

        waitFor { AppStart.texts(activity).any { it.contains("مقادیر اجباری را وارد کنید.") } }
        synchronized(api.store) { assertEquals("Rules", room["creationStep"]); assertEquals(emptyList<Any>(), room["torviDex"]) }
        assertNull(RegistrationSteps.step<CancellationRulesViewModel>(activity))
    }

    /** Seeds a room of the stand-in's host at the rules step and opens its registration link. */
    private fun openRulesStep(app: Application): Map<String, Any?> {
        val store = api.store
        val host = RegistrationSteps.signInHost(api, app)
        val room = synchronized(store) {
            store.newRoom(host).apply { put("creationStep", "Rules") }.also { store.rooms[it["id"] as Long] = it }
        }
        val roomId = room["id"] as Long
        activity = RegistrationSteps.open(app, Args(roomId, false)).also { controller = it }.get()
        waitFor {
            RegistrationSteps.step<RoomRulesViewModel>(activity)?.uiState?.value?.roomId == roomId &&
                AppStart.texts(activity).any { it.contains(RoomRuleData.PET.title) }
        }
        return room
    }

    /** Scrolls the list to its last item, the other rules field, and types [text] into it as the keyboard does. */
    private fun typeExtraRules(text: String) {
        val list = mergedSemanticsNodes(activity.window.decorView).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(33)
        fun field() = mergedSemanticsNodes(activity.window.decorView)
            .firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && it.boundsInRoot.height > 0f }
        waitFor { field() != null }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        RegistrationSteps.frame()
    }

    private fun clickText(text: String) {
        waitFor {
            mergedSemanticsNodes(activity.window.decorView).any { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null &&
                    n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
            }
        }
        val node = mergedSemanticsNodes(activity.window.decorView).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        RegistrationSteps.frame()
    }

    private fun waitFor(seen: () -> Boolean) =
        RegistrationSteps.waitFor(activity, { RegistrationSteps.step<RoomRulesViewModel>(activity)?.uiState?.value }, seen)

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
