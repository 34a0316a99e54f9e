package amenities

import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.S1_2
import room.model.RoomArea
import ui.LabeledQuantityStepper

internal class SingleBedItem(private val state: MutableState<RoomArea>) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun LazyItemScope.invoke() {
        val label = stringResource(R.string.room_amenity_single_bed)
        // A missing attribute, null value or non-numeric text counts as 0. For example "3" gives 3
        // and "two" gives 0.
        val count = state.value.cynoVo?.firstOrNull { it.attributeId == "SingleBed" }?.value?.toIntOrNull() ?: 0
        // The stepper range is 0 to 9. The handler is remembered per state instance.
        LabeledQuantityStepper(count = count, min = 0, max = 9, onCountChange = remember(state) { SingleBedCountHandler(state) }, label = label)
        S1_2.a(currentComposer, g_2.g(Modifier, 8.dp))
    }
}
