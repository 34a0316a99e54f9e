/*
 * Handles picking a facility from a dropdown. It closes the menu, stores the facility as selected,
 * sends an empty string to the text callback and finally clears focus.
 */
package talroria

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.model.distance.CityFacility

internal class SelectFacilityAction(
    private val facility: CityFacility,
    private val onSelected: (String) -> Unit,
    private val focusManager: FocusManager,
    private val expandedState: MutableState<Boolean>,
    private val selectedFacility: MutableState<CityFacility>,
) : () -> Unit {
    override fun invoke() {
        expandedState.value = false
        selectedFacility.value = this.facility
        onSelected("")
        // Passing false means focus is not forced away if the focused node declines to give it up.
        focusManager.clearFocus(false)
    }
}
