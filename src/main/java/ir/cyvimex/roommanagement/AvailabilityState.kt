package ir.cyvimex.roommanagement

import app.calendar.CellPosition
import app.calendar.selection.CalendarSelection
import app.common.result.ConsumableEvent
import app.common.result.Result2
import app.model.DailyRoomAvailabilityEntity
import app.model.DailyRoomPriceEntity
import app.model.DiscountEntity
import app.model.HostRoomDay
import app.model.InstantEntity
import app.model.LateCheckoutEntity
import app.model.LateCheckoutPricesEntity
import app.model.LastSecondEntity
import app.model.MonthEntity
import app.model.RestrictionEntity
import hostactions.RoomCommands
import ir.cyvimex.remote.model.hostroom.details.HostRoomManagementInfo
import ir.cyvimex.remote.model.hostroom.price.RoomLanroLioConfig
import ir.cyvimex.remote.model.hostroom.requests.UserRequests
import java.util.Date

/**
 * The room management screen: the room's calendar months, the selected days, the days whose
 * change is pending (overrides, by date), the last change's progress and message, and the screen's
 * one-shot events: a message to toast, a saved update (the screen closes and the room list
 * refreshes) and a room command that failed.
 */
data class AvailabilityState(
    val roomId: Long,
    val title: String,
    val imageUrl: String,
    val selection: CalendarSelection,
    val months: Result2<List<MonthEntity<HostRoomDay>>> = Result2.Empty,
    val overrides: Map<Date, HostRoomDay> = emptyMap(),
    val setFocus: CellPosition? = null,
    val roomDetail: Result2<HostRoomManagementInfo.Response> = Result2.Empty,
    val lateCheckoutConfig: Result2<RoomLanroLioConfig.Response> = Result2.Empty,
    val lateCheckoutPrices: Result2<LateCheckoutPricesEntity> = Result2.Empty,
    val requests: List<UserRequests.Item>? = null,
    val updateAppointment: ConsumableEvent<SaveProgress>? = null,
    val updateMessage: UiMessage? = null,
    val errorMessage: ConsumableEvent<String>? = null,
    val toastMessage: ConsumableEvent<String>? = null,
    val updateSucceeded: ConsumableEvent<Unit>? = null,
    val actionFailure: ConsumableEvent<RoomCommands.Type>? = null,
    val finishEvent: ConsumableEvent<app.model.EmptySerializable>? = null,
    // The screen's guide request (it starts the showcase at its first step) and a day event (it
    // opens the day sheet); the first commit's RoomManagementScreen and RoomManagementBoxContent read them.
    val guideEvent: ConsumableEvent<Unit>? = null,
    val dayEvent: ConsumableEvent<CellPosition>? = null,
) {

    /** Where a change of days stands: sent and waiting, done, or dropped. */
    enum class SaveProgress { Pending, Completed, NoProgress }

    /** The message of the last change, with its result. */
    sealed class UiMessage {
        data class AvailabilityMessage(val result: Result2<DailyRoomAvailabilityEntity>) : UiMessage()
        data class DiscountingMessage(val result: Result2<DiscountEntity>) : UiMessage()
        data class LastSecondMessage(val result: Result2<LastSecondEntity>) : UiMessage()
        data class PricingMessage(val result: Result2<DailyRoomPriceEntity>) : UiMessage()
        data class InstantBookingMessage(val result: Result2<InstantEntity>) : UiMessage()
        data class LateCheckoutStatusChangeMessage(val result: Result2<LateCheckoutEntity>) : UiMessage()
        data class RestrictionMessage(val result: Result2<RestrictionEntity>) : UiMessage()
        data class HostRequestMessage(val result: Result2<String>) : UiMessage()
        data class ActionErrorMessage(val message: String) : UiMessage()
    }

    companion object {
        fun create(roomId: Long, title: String, imageUrl: String, selection: CalendarSelection) =
            AvailabilityState(roomId = roomId, title = title, imageUrl = imageUrl, selection = selection)
    }
}
