/*
 * Drives the person count picker's view model through the increment, decrement and clear actions,
 * building each action around the view model and running it once, and reads the count from its
 * state flow after each step.
 */
package app

import app.state.PersonPickerViewModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** The search flow's person count picker: its view model and the actions its buttons run. */
class PersonCountTest {

    @Test
    fun countStartsAtOneStepsAndClearsBackToOne() {
        // The view model is built through its own Factory rather than a constructor.
        val viewModel = PersonPickerViewModel.Factory().create(PersonPickerViewModel::class.java)
        assertEquals(1, viewModel.countFlow.value.personCount)
        app.state.IncrementPersonCountAction(viewModel).invoke()
        app.state.IncrementPersonCountAction(viewModel).invoke()
        assertEquals(3, viewModel.countFlow.value.personCount)
        app.state.DecrementPersonCountAction(viewModel).invoke()
        assertEquals(2, viewModel.countFlow.value.personCount)
        // Clearing returns the count to one, its start value, not to zero.
        app.state.ClearPersonCountAction(viewModel).invoke()
        assertEquals(1, viewModel.countFlow.value.personCount)
    }
}
