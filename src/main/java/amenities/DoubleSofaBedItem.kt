/*
 * Builds a lazy-list item for the RoomArea held in state: a LabeledQuantityStepper for the
 * DoubleSofaBed attribute, capped at 9, followed by an 8.dp-high Spacer.
 */
package amenities

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import androidx.compose.foundation.layout.Spacer
import app.booking.ui.LabeledQuantityStepper
import room.model.RoomArea

/**
 * The shown count comes from the cynoVo entry whose attributeId is DoubleSofaBed, and a missing
 * list, missing entry or non-numeric value like "two" shows 0. The handler is remembered per state
 * object.
 */
fun doubleSofaBedItem(
    state: MutableState<RoomArea>
): @Composable LazyItemScope.() -> Unit = {
    LabeledQuantityStepper(
        title = stringResource(R.string.amenities_how_many_double_sofa_bed),
        currentValue = state.value.cynoVo
            ?.find { it.attributeId == "DoubleSofaBed" }
            ?.value?.toIntOrNull() ?: 0,
        maxValue = 9,
        onQuantityChange = remember(state) { DoubleSofaBedCountHandler(state) }
    )
    Spacer(Modifier.height(8.dp))
}
