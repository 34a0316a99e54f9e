package pelnolia

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.RoomAreaRow
import app.di.FormatUtils
import kotlinx.coroutines.CoroutineScope
import listing.PoolDescriptionFormatter
import rooms.RoomArea
import sheet.BottomSheetController

class AttributeListItems(
    private val attributes: List<RoomArea>,
    private val viewModel: PoolAndParkingViewModel,
    private val scope: CoroutineScope,
    private val sheet: BottomSheetController,
    private val uiState: MutableState<PoolAndParkingState>,
    private val onAttributeChanged: MutableState<Long?>
) {

    /**
     * Renders one area row followed by a 4dp spacer; index must be within attributes.
     */
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val area = attributes[index]
        val areaText = stringResource(R.string.area)
        val cynoVo = uiState.value.allAttribute
        val areaAttributes = area.cynoVo
        // Attribute names are joined with the Arabic comma and their digits converted to Persian;
        // no attributes gives empty text.
        val attributesText = if (areaAttributes != null) {
            FormatUtils.toPersianDigits(
                areaAttributes.joinToString(
                    "، ",
                    transform = PoolDescriptionFormatter(cynoVo)
                )
            )
        } else {
            ""
        }
        // Row deletions go through PriceChangeHandler, which sends DeleteRoomArea.
        val priceChangeHandler = remember(viewModel) {
            PriceChangeHandler(viewModel)
        }
        // Stores the passed value in onAttributeChanged, then expands sheet.
        val onSaveAttribute = remember(scope, sheet) {
            AreaSaveLauncher(scope, sheet, onAttributeChanged)
        }
        RoomAreaRow(
            roomAttributeId = area.id,
            areaText = areaText,
            attributesText = attributesText,
            onPriceChanged = priceChangeHandler,
            onSaveAttribute = onSaveAttribute
        )
        Spacer(modifier = Modifier.height(4.dp))
    }
}
