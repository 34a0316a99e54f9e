package pelnolia

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.ui.CheckboxRow
import app.booking.ui.TitledTextRow
import strings.layoutAndResolveString

class ParkingSection(
    private val viewModel: PoolAndParkingViewModel,
    private val uiState: MutableState<PoolAndParkingState>
) {
    @Composable
    fun LazyItemScope.Content() {
        // The checkbox is always shown unchecked, and no change handler is passed here.
        CheckboxRow(
            modifier = Modifier.padding(4.dp),
            text = stringResource(R.string.provides_parking_facilities_so_guests_can_park_their_vehicles_hint),
            isChecked = false
        )
        // Places a 12dp spacer and resolves the title string
        val title = layoutAndResolveString(
            Modifier,
            12,
            R.string.parking_cost
        )
        val hint = stringResource(R.string.enter_the_copied_vat_hint)
        // Only the titled row reflects hasOutsideParking, read from uiState on each recomposition.
        val isChecked = uiState.value.hasOutsideParking
        // Remembered per viewModel, so the row gets a stable toggle callback.
        val onToggle = remember(viewModel) {
            ParkingSwitchChanged(viewModel)
        }
        TitledTextRow(
            title = title,
            hint = hint,
            isChecked = isChecked,
            onToggle = onToggle
        )
    }
}
