/*
 * Renders the water description field with a 16 dp gap below it; the field shows the state's
 * waterDescription, and each edit reaches the view model as SetWaterDescription.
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

// Facility items
@Composable
fun LazyItemScope.FirstFacilityItem(
    eventHandler: BuildingFacilitiesViewModel,
    uiState: State<BuildingFacilitiesState>
) {
    // The callback is remembered per eventHandler, so recomposition reuses the same object instead
    // of creating a new one.
    TextField(
        value = uiState.value.waterDescription,
        label = stringResource(2131888431),
        onTextChange = remember(eventHandler) { OnStringInput(eventHandler) }
    )
    Spacer(modifier = Modifier.height(16.dp))
}
