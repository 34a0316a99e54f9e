/*
 * Builds the pool settings shown in a bottom sheet for one room and wires up the sheet's
 * callbacks. The composable invoke reads pool items and default pool settings from uiState, finds
 * the item whose id equals roomId, and lays its attributes over the defaults. Selection ids from
 * findPoolValue mark radio options, and text from findPoolText fills the depth, size and
 * description fields. The result goes to the shared PoolInfoBottomSheet composable. Its submit
 * sends SubmitPoolInfo to the view model, and its close collapses screenState in a coroutine on
 * scope.
 */
package pelnolia

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.ui2.SwipeableState
import app.itemmodels.RadioButtonDataModel
import room.model.RoomArea
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PoolInfoBottomSheet(
    private val screenState: SwipeableState,
    private val viewModel: PoolAndParkingViewModel,
    private val scope: CoroutineScope,
    private val roomId: Long?,
    private val uiState: State<PoolAndParkingState>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        val poolId = roomId
        val amenities = uiState.value.poolItems
        val baseValues = uiState.value.poolSettings
        // Recomputed only when roomId, the item list or the defaults change. A null roomId, no
        // matching item or a null cynoVo list returns the defaults unchanged.
        val poolInfo = remember(poolId, amenities, baseValues) {
            val pool = amenities.find { it.id == poolId }
            val attributes = pool?.cynoVo
            if (attributes != null && poolId != null) {
                val type = findPoolValue(attributes, PoolAndParkingViewModel1.PoolType)
                val temperature =
                    findPoolValue(attributes, PoolAndParkingViewModel1.PoolWaterTemperature)
                // Type and temperature options are checked where the option id's string equals the
                // stored value id. With temperature "2", only the option with id 2 is checked, and
                // a missing value leaves every option unchecked.
                val typeWithChecked = baseValues.type.let { base ->
                    base.copy(second = base.second.map { item ->
                        item.copy(
                            isChecked = item.id.toString() == type,
                        )
                    })
                }
                val temperatureWithChecked = baseValues.temperature.let { base ->
                    base.copy(second = base.second.map { item ->
                        item.copy(
                            isChecked = item.id.toString() == temperature,
                        )
                    })
                }
                // Missing text attributes come back as empty strings, and these replace the
                // default values in the copy below.
                val maxDepth =
                    findPoolText(attributes, PoolAndParkingViewModel1.PoolMaximumDepth)
                val minDepth =
                    findPoolText(attributes, PoolAndParkingViewModel1.PoolMinimumDepth)
                val width = findPoolText(attributes, PoolAndParkingViewModel1.PoolWidth)
                val length = findPoolText(attributes, PoolAndParkingViewModel1.PoolLength)
                val description =
                    findPoolText(attributes, PoolAndParkingViewModel1.PoolDescription)

                baseValues.copy(
                    id = poolId,
                    type = typeWithChecked,
                    temperature = temperatureWithChecked,
                    maxDepth = maxDepth,
                    minDepth = minDepth,
                    width = width,
                    length = length,
                    description = description,
                )
            } else {
                baseValues
            }
        }

        app.profile.name.PoolInfoBottomSheet(
            poolInfo = poolInfo,
            scrollToTop = screenState.isVisible(),
            onSubmit = remember(viewModel) {
                {
                    viewModel.onEvent(
                        action = PoolAndParkingAction.SubmitPoolInfo(poolInfo = it),
                    )
                }
            },
            onCloseClick = remember(scope, screenState) {
                {
                    // Collapse runs in a coroutine on scope, so the click handler returns at once.
                    scope.launch {
                        screenState.collapse()
                    }
                }
            },
        )
    }

    companion object {

        /**
         * The first attribute whose attributeId equals attribute.name supplies its value. No match
         * or a null value yields an empty string.
         */
        fun findPoolText(
            attributes: List<RoomArea.RoomAttribute>,
            attribute: PoolAndParkingViewModel1,
        ): String =
            attributes.find { it.attributeId == attribute.name }?.value.orEmpty()

        /**
         * Same lookup, but it returns attributeValueId, the id that is compared with radio option
         * ids. Returns null when nothing matches.
         */
        fun findPoolValue(
            attributes: List<RoomArea.RoomAttribute>,
            attribute: PoolAndParkingViewModel1,
        ): String? =
            attributes.find { it.attributeId == attribute.name }?.attributeValueId
    }
}
