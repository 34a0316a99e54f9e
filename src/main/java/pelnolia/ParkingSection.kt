/*
 * Composes the parking part of a lazy list. First comes a checkbox row with a hint, fixed
 * unchecked and given no change handler. After a 12dp gap comes the parking-cost checkbox row,
 * whose checked state mirrors hasOutsideParking in the UI state. Toggling that second row sends
 * Refresh to the view model, and the new checked value is dropped.
 */
package pelnolia

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.ui.CheckboxRow
import ir.cyvimex.app.R

class ParkingSection(
    private val viewModel: PoolAndParkingViewModel,
    private val uiState: State<PoolAndParkingState>
) {
    @Composable
    fun LazyItemScope.Content() {
        app.ui2.CheckboxRow(
            modifier = Modifier.padding(4.dp),
            content = { Text(stringResource(R.string.provides_parking_facilities_so_guests_can_park_their_vehicles_hint)) },
            checked = false, onCheckedChange = null
        )
        // Places a 12dp spacer and resolves the title string
        Spacer(Modifier.height(12.dp))
        val title = stringResource(
            R.string.parking_cost
        )
        val hint = stringResource(R.string.enter_the_copied_vat_hint)
        // Reading uiState.value during composition subscribes this content, so it recomposes
        // whenever the state object changes.
        val isChecked = uiState.value.hasOutsideParking
        // Keyed on viewModel, so the same callback instance survives recompositions and changes
        // only when the view model does.
        val onToggle = remember(viewModel) {
            ParkingSwitchChanged(viewModel)
        }
        CheckboxRow(
            title = title,
            subtitle = hint,
            isChecked = isChecked,
            onCheckChanged = onToggle
        )
    }
}
