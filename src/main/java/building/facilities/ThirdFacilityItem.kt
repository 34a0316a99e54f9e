/*
 * Renders the gas description field; the field shows gasDescription, and each edit reaches the
 * view model as SetGasDescription.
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
fun LazyItemScope.ThirdFacilityItem(
    eventHandler: BuildingFacilitiesViewModel,
    uiState: State<BuildingFacilitiesState>,
) {
    // The callback is remembered per eventHandler, so recomposition reuses one callback object.
    TextField(
        value = uiState.value.gasDescription,
        label = stringResource(id = 2131886922),
        onTextChange = remember(eventHandler) { OnStringEdited(eventHandler) }
    )
    // Only 8 dp here, against 16 dp after the water and electricity fields.
    Spacer(modifier = Modifier.height(8.dp))
}
