/*
 * Renders one double-deck-bed row in a lazy list. It reads the current count from the room's
 * attributes, shows it in a stepper capped at 9, writes changes back through
 * DoubleDeckBedCountHandler, and leaves an 8 dp gap below.
 */
package amenities

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import room.model.RoomArea
import app.R
import app.booking.ui.LabeledQuantityStepper

@Composable
internal fun LazyItemScope.DoubleDeckBedItem(state: MutableState<RoomArea>) {
        val label = stringResource(R.string.room_amenity_double_deck_bed)
        // Falls back to 0 when cynoVo is null, the DoubleDeckBed entry is absent or its value is
        // not a number.
        val count = state.value.cynoVo?.firstOrNull { it.attributeId == "DoubleDeckBed" }?.value?.toIntOrNull() ?: 0
        // The handler is remembered per state object, so recomposition does not build a new
        // callback.
        LabeledQuantityStepper(title = label, currentValue = count, maxValue = 9, onQuantityChange = remember(state) { DoubleDeckBedCountHandler(state) })
        Spacer(Modifier.height(8.dp))
    }
