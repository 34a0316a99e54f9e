/*
 * Renders the electricity description field with a 16 dp gap below it; the field shows
 * electricityDescription, and each edit reaches the view model as SetElectricityDescription.
 */
package building.facilities

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.ui.TextField

@Composable
fun LazyItemScope.SecondFacilityItem(
    eventHandler: BuildingFacilitiesViewModel,
    uiState: State<BuildingFacilitiesState>
) {
    // The callback is remembered per eventHandler, so recomposition reuses the same object rather
    // than creating a new one.
    TextField(
        value = uiState.value.electricityDescription,
        label = stringResource(id = 2131886798),
        onTextChange = remember(eventHandler) { OnStringSelected(eventHandler) }
    )
    Spacer(modifier = Modifier.height(16.dp))
}
