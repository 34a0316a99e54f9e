/*
 * Builds the parking settings shown in a bottom sheet for one room and wires up the sheet's
 * callbacks. The composable invoke reads parking items and default settings from uiState and finds
 * the item whose id equals roomId. It lays that item's attributes over the defaults, using
 * findParkingText for text values and a direct lookup for ParkingType. The merged value goes to
 * the shared ParkingInfoBottomSheet composable. Submitting sends SubmitParkingInfo to the view
 * model, and closing collapses screenState in a coroutine on scope.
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

class ParkingInfoBottomSheet(
    private val screenState: SwipeableState,
    private val viewModel: PoolAndParkingViewModel,
    private val scope: CoroutineScope,
    private val roomId: Long?,
    private val uiState: State<PoolAndParkingState>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        val parkingId = roomId
        val amenities = uiState.value.parkingItems
        val baseValues = uiState.value.parkingSettings
        // Recomputed only when roomId, the item list or the defaults change. A null roomId, no
        // matching item or a null cynoVo list returns the defaults unchanged.
        val parkingInfo = remember(parkingId, amenities, baseValues) {
            val pool = amenities.find { it.id == parkingId }
            val attributes = pool?.cynoVo
            if (attributes != null && parkingId != null) {

                val type = attributes
                    .find { it.attributeId == "ParkingType" }
                    ?.attributeValueId
                val isPrivate =
                    findParkingText(
                        attributes = attributes,
                        attributeName = PoolAndParkingViewModel1.IsIntrusiveParking,
                    )
                // True only when the attribute exists with non-blank text. "1" gives true, and ""
                // gives false. A missing attribute makes the comparison null == false, which also
                // gives false.
                val isPrivateChecked = false == isPrivate?.isBlank()

                val isGarage =
                    findParkingText(
                        attributes = attributes,
                        attributeName = PoolAndParkingViewModel1.IsSmallParking,
                    )
                val isGarageChecked = false == isGarage?.isBlank()
                // Marks each radio option whose id, as a string, equals the ParkingType value id.
                // For type "3" only options with id 3 are checked, and a null type checks none.
                val typeWithChecked = baseValues.type.let { base ->
                    base.copy(second = base.second.map { item ->
                        item.copy(
                            isChecked = item.id.toString() == type,
                        )
                    })
                }
                val description =
                    findParkingText(
                        attributes = attributes,
                        attributeName = PoolAndParkingViewModel1.ParkingDescription,
                    ).orEmpty()
                baseValues.copy(
                    id = parkingId,
                    type = typeWithChecked,
                    isIntrusiveParking = isPrivateChecked,
                    isSmallParking = isGarageChecked,
                    description = description,
                )
            } else {
                baseValues
            }
        }

        app.profile.name.ParkingInfoBottomSheet(
            parkingInfo = parkingInfo,
            scrollToTop = screenState.isVisible(),
            onSubmit = remember(viewModel) {
                {
                    // Forwards the value the sheet passes back. The lambda is remembered per
                    // viewModel, so it is not rebuilt when parkingInfo changes.
                    viewModel.onEvent(
                        action = PoolAndParkingAction.SubmitParkingInfo(parkingInfo = it),
                    )
                }
            },
            onCloseClick = remember(scope, screenState) {
                {
                    scope.launch {
                        screenState.collapse()
                    }
                }
            },
        )
    }

    companion object {

        /**
         * Returns the value of the first attribute whose attributeId equals attributeName.name, or
         * null when none matches. Callers decide how to treat blank text.
         */
        fun findParkingText(
            attributes: List<RoomArea.RoomAttribute>,
            attributeName: PoolAndParkingViewModel1,
        ): String? =
            attributes.find { it.attributeId == attributeName.name }?.value
    }
}
