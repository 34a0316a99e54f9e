/*
 * Renders one parking area as a lazy-list row. Content looks up the area by index, builds its
 * subtitle from the attribute descriptions, and passes the remembered delete and edit handlers to
 * the shared area row.
 */
package pelnolia

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.ui.RoomAreaRow
import app.common.text.toPersianDigits
import app.ui2.SwipeableState
import ir.cyvimex.app.R
import kotlinx.coroutines.CoroutineScope
import listing.ParkingDescriptionFormatter
import room.model.RoomArea

/**
 * One parking area a row, as [AttributeListItems] draws a pool: its attributes as text
 * ([ParkingDescriptionFormatter]); delete sends DeleteRoomArea ([ParkingPriceChangeHandler]) and edit
 * records the area and opens the parking sheet ([AreaRetryLauncher]).
 */
class ParkingAreaItems(
    private val attributes: List<RoomArea>,
    private val viewModel: PoolAndParkingViewModel,
    private val scope: CoroutineScope,
    private val sheet: SwipeableState,
    private val uiState: State<PoolAndParkingState>,
    private val onAttributeChanged: (Long) -> Unit
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The index must lie within attributes; an index outside it throws.
        val area = attributes[index]
        // A null attribute list gives an empty subtitle. Digits are converted after joining, so
        // numbers from every formatted attribute come out in Persian digits.
        val attributesText = area.cynoVo
            ?.joinToString("، ", transform = ParkingDescriptionFormatter(uiState.value.allAttribute))
            ?.toPersianDigits() ?: ""
        // The handlers are remembered by key. onAttributeChanged is not a key, so a new callback
        // is ignored until scope or sheet changes.
        RoomAreaRow(
            id = area.id,
            title = stringResource(R.string.area),
            subtitle = attributesText,
            onDeleteRoomArea = remember(viewModel) { ParkingPriceChangeHandler(viewModel) },
            onEditRoomArea = remember(scope, sheet) { AreaRetryLauncher(scope, sheet, onAttributeChanged) }
        )
        // Leaves a 4dp gap below each row.
        Spacer(modifier = Modifier.height(4.dp))
    }
}
