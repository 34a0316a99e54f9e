/*
 * Composes two Switches: one enabled and tied to remembered state, and one disabled and checked.
 * It clicks the first through its semantics action and checks both the callback and the toggle
 * state. Every change reported by either switch goes into one list, so a call from the disabled
 * switch would also show.
 */
package app

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.semanticsNodes
import app.theme.AppTheme
import app.ui2.Switch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
class SwitchTest {

    @Test
    fun anEnabledSwitchTogglesAndADisabledOneDoesNot() {
        val changes = mutableListOf<Boolean>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                Column {
                    // The value lives in remember so it survives recomposition and the switch
                    // shows the new state.
                    var on by remember { mutableStateOf(false) }
                    Switch(checked = on, onCheckedChange = { on = it; changes += it })
                    Switch(checked = true, enabled = false, onCheckedChange = { changes += it })
                }
            }
        }
        ShadowLooper.idleMainLooper()
        // Filtering on ToggleableState keeps the two switches in composition order, and the helper
        // is called again after each change to read the updated tree.
        fun switches() = semanticsNodes(activity.window.decorView)
            .filter { it.config.contains(SemanticsProperties.ToggleableState) }

        val (enabled, disabled) = switches()
        // The click action is invoked directly rather than through a touch.
        enabled.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling again lets the state change recompose before the checks.
        ShadowLooper.idleMainLooper()
        // Only the enabled switch reported a change, exactly once and with true.
        assertEquals(listOf(true), changes)
        assertEquals(ToggleableState.On, switches()[0].config[SemanticsProperties.ToggleableState])

        // The disabled one is marked so and keeps its state.
        assertTrue(disabled.config.contains(SemanticsProperties.Disabled))
        assertEquals(ToggleableState.On, switches()[1].config[SemanticsProperties.ToggleableState])
    }
}
