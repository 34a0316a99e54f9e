package app.bradador.ui

import room.model.RoomDetail

// بخش Actions
sealed class RoomPriceAction {
    object Dismiss : RoomPriceAction()
    /**
     * Prices travel as the raw text of the field, unparsed, so empty or non-numeric input arrives
     * here as typed.
     */
    data class UpdateBasePrice(val price: String) : RoomPriceAction()
    data class UpdateExtraPersonPrice(val price: String) : RoomPriceAction()
    data class UpdateWeekendPrice(val price: String) : RoomPriceAction()
    data class UpdateNowruzPrice(val price: String) : RoomPriceAction()
    data class UpdateSummerPrice(val price: String) : RoomPriceAction()
    data class UpdateHolidayPrice(val price: String) : RoomPriceAction()
    /**
     * Sent by RoomPriceScreen each time the shared room detail holds a value.
     */
    data class ProcessRoomDetailAttributes(val roomDetail: RoomDetail) : RoomPriceAction()
}
