/*
 * Checks how ShowcaseManager walks its guide steps without a screen. The manager gets empty bound
 * and state holders, a ScrollState at 0, an unconfined scope and the steps Guide, Header and
 * Calendar in a sorted set. Each test sets currentStep and a step's visible flag by hand, as the
 * screen would. It then calls gotoNextStep or finish and reads currentStep and stateOf.
 */
package ir.cyvimex.roommanagement

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import ir.cyvimex.roommanagement.ShowcaseManager.StepName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ShowcaseManagerTest {

    /**
     * Dispatchers.Unconfined starts any coroutine the manager launches at once on the calling
     * thread, so no looper or test dispatcher is needed.
     */
    private fun manager() = ShowcaseManager(
        mutableStateMapOf<Any, Rect>(),
        mutableStateOf(null),
        ScrollState(0),
        mutableStateOf(null),
        sortedSetOf(StepName.Guide, StepName.Header, StepName.Calendar),
        CoroutineScope(Dispatchers.Unconfined),
    )

    @Test
    fun guideWalksTheStepsInOrderAndKeepsTheirBounds() {
        val showcase = manager()
        val header = Rect(0f, 0f, 100f, 40f)
        showcase.setStepBounds(StepName.Header, header)
        // The screen starts the guide at the first step of the sorted set.
        val first = showcase.steps.first()
        showcase.currentStep = first
        showcase.states[first] = showcase.stateOf(first).copy(visible = true)
        assertEquals(StepName.Header, first)
        assertEquals(header, showcase.stateOf(StepName.Header).bound)

        // Moving on hides the current step and shows the next one in the set's order.
        showcase.gotoNextStep()
        assertEquals(StepName.Calendar, showcase.currentStep)
        assertFalse(showcase.stateOf(StepName.Header).visible)
        assertTrue(showcase.stateOf(StepName.Calendar).visible)

        // Two more calls move to the last step and then past it, which ends the walk with
        // currentStep null and Guide hidden.
        showcase.gotoNextStep()
        showcase.gotoNextStep()
        assertNull(showcase.currentStep)
        assertFalse(showcase.stateOf(StepName.Guide).visible)
    }

    @Test
    fun finishHidesTheShowingStep() {
        val showcase = manager()
        showcase.currentStep = StepName.Calendar
        showcase.states[StepName.Calendar] = showcase.stateOf(StepName.Calendar).copy(visible = true)
        showcase.finish()
        assertNull(showcase.currentStep)
        assertFalse(showcase.stateOf(StepName.Calendar).visible)
    }
}
