/*
 * Renders one lazy-list row for the room area at the given index. The subtitle is built from the
 * area's own attribute list, with each entry formatted against the full attribute catalog held in
 * the screen state. Deleting the row hands the received Long to the view model as a DeleteRoomArea
 * event. Editing passes the Long to onAttributeChanged and then expands the sheet in scope.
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
import ir.cyvimex.app.R
import kotlinx.coroutines.CoroutineScope
import listing.PoolDescriptionFormatter
import room.model.RoomArea
import app.ui2.SwipeableState

class AttributeListItems(
    private val attributes: List<RoomArea>,
    private val viewModel: PoolAndParkingViewModel,
    private val scope: CoroutineScope,
    private val sheet: SwipeableState,
    private val uiState: State<PoolAndParkingState>,
    private val onAttributeChanged: (Long) -> Unit
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        // index must be a valid position in attributes.
        val area = attributes[index]
        val areaText = stringResource(R.string.area)
        val cynoVo = uiState.value.allAttribute
        val areaAttributes = area.cynoVo
        // An area whose attribute list is null gets an empty subtitle; otherwise the entries are
        // joined with an Arabic comma and passed through toPersianDigits.
        val attributesText = if (areaAttributes != null) {
            areaAttributes.joinToString(
                    "، ",
                    transform = PoolDescriptionFormatter(cynoVo)
                ).toPersianDigits()
        } else {
            ""
        }
        // Remembered per viewModel and per scope-and-sheet below, so the row receives stable
        // callback instances across recompositions.
        val priceChangeHandler = remember(viewModel) {
            PriceChangeHandler(viewModel)
        }
        val onSaveAttribute = remember(scope, sheet) {
            AreaSaveLauncher(scope, sheet, onAttributeChanged)
        }
        RoomAreaRow(
            id = area.id,
            title = areaText,
            subtitle = attributesText,
            onDeleteRoomArea = priceChangeHandler,
            onEditRoomArea = onSaveAttribute
        )
        Spacer(modifier = Modifier.height(4.dp))
    }
}
