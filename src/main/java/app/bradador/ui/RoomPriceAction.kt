/*
 * Defines the closed set of events that RoomPriceViewModel.onEvent receives: a dismiss signal, six
 * price edits that each carry the raw text typed, and a request to process a loaded RoomDetail.
 */
package app.bradador.ui

import room.model.RoomDetail

// بخش Actions
sealed class RoomPriceAction {
    object Dismiss : RoomPriceAction()
    data class UpdateBasePriceAction(val price: String) : RoomPriceAction()
    data class UpdateExtraPersonPriceAction(val price: String) : RoomPriceAction()
    data class UpdateWeekendPriceAction(val price: String) : RoomPriceAction()
    data class UpdateNowruzPriceAction(val price: String) : RoomPriceAction()
    data class UpdateSummerPriceAction(val price: String) : RoomPriceAction()
    data class UpdateHolidayPriceAction(val price: String) : RoomPriceAction()
    /**
     * RoomPriceScreen sends this whenever the shared room detail resolves to a non-null value.
     */
    data class ProcessRoomDetailAttributes(val roomDetail: RoomDetail) : RoomPriceAction()
}
