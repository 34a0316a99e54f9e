/*
 * Drives the room pricing form. Actions come in through onEvent and replace the immutable
 * RoomPriceState held in uiState, while one-shot navigation and error events go out through
 * effects. Loading a room's details fills the form from its saved prices and starts a background
 * fetch of the host share. Each edit replaces one price text and clears that field's error.
 * Dismiss checks that no price is blank, then turns the texts into a RoomPrice, saves it for the
 * "Price" creation step and reports the outcome on the effect channel.
 */
package app.bradador.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import Ga.NewRoomRegistrationRepositoryImpl
import app.common.result.AppError
import numbers.formatDouble
import app.bradador.RoomRegistrationEvent
import app.theme.parseHexColor
import app.pricing.RoomPrice
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import cynovo.SaveRoomAttributesBody
import ui.state.StateHolder

/**
 * roomRepository handles the save through its state property, and priceRepository supplies the
 * host share.
 */
class RoomPriceViewModel(
    val roomRepository: StateHolder,
    val priceRepository: NewRoomRegistrationRepositoryImpl
) : ViewModel() {

    /**
     * Every update is a copy of the current value, so each field change emits a whole new state to
     * observers.
     */
    val uiState = MutableStateFlow(RoomPriceState())

    /**
     * The channel is created with no capacity argument, so each send suspends until a collector of
     * effects takes the event.
     */
    val effectChannel = Channel<RoomRegistrationEvent>()
    /**
     * receiveAsFlow hands each event to a single collector, so a navigation or error is consumed
     * once and not replayed.
     */
    val effects = effectChannel.receiveAsFlow()

    fun onEvent(event: RoomPriceAction) {
        when (event) {
            is RoomPriceAction.ProcessRoomDetailAttributes -> {
                // The room id is stored at once so that the later save can use it, even when the
                // room has no saved prices.
                val roomDetail = event.roomDetail
                uiState.value = uiState.value.copy(
                    roomId = roomDetail.roomId
                )

                // Fetch the host's share for this room
                roomDetail.roomId?.let { roomId ->
                    viewModelScope.launch {
                        // This runs after the synchronous price fill below, but it copies uiState
                        // at the moment the result arrives, so it keeps the prices already
                        // written. On failure nothing changes and hostShare stays 0.0.
                        val result = priceRepository.getHostShare(roomId)
                        if (result is app.common.result.Result.Success) {
                            uiState.value = uiState.value.copy(hostShare = result.value)
                        }
                    }
                }

                // Each saved price is formatted for display, and a missing one becomes an empty
                // string. For example, a room with only a base price fills basePrice and leaves
                // the other five fields blank, so Dismiss will flag those five.
                roomDetail.roomPrice?.let { roomPrice ->
                    uiState.value = uiState.value.copy(
                        basePrice = roomPrice.basePrice?.let { formatDouble(it) }
                            .orEmpty(),
                        weekendPrice = roomPrice.weekendPrice?.let {
                            formatDouble(
                                it
                            )
                        }.orEmpty(),
                        nowruzPrice = roomPrice.nowruzPrice?.let {
                            formatDouble(
                                it
                            )
                        }.orEmpty(),
                        summerPrice = roomPrice.summerPrice?.let {
                            formatDouble(
                                it
                            )
                        }.orEmpty(),
                        holidayPrice = roomPrice.holidayPrice?.let {
                            formatDouble(
                                it
                            )
                        }.orEmpty(),
                        extraPersonPrice = roomPrice.extraPersonPrice?.let {
                            formatDouble(
                                it
                            )
                        }.orEmpty()
                    )
                }
            }

            is RoomPriceAction.UpdateBasePriceAction -> {
                // Typing into a field clears only that field's error, so a flag set by Dismiss
                // stays visible until the user edits that field. The other five update branches
                // follow the same pattern.
                uiState.value = uiState.value.copy(
                    basePrice = event.price,
                    basePriceError = false
                )
            }

            is RoomPriceAction.UpdateWeekendPriceAction -> {
                uiState.value = uiState.value.copy(
                    weekendPrice = event.price,
                    weekendPriceError = false
                )
            }

            is RoomPriceAction.UpdateNowruzPriceAction -> {
                uiState.value = uiState.value.copy(
                    nowruzPrice = event.price,
                    nowruzPriceError = false
                )
            }

            is RoomPriceAction.UpdateSummerPriceAction -> {
                uiState.value = uiState.value.copy(
                    summerPrice = event.price,
                    summerPriceError = false
                )
            }

            is RoomPriceAction.UpdateHolidayPriceAction -> {
                uiState.value = uiState.value.copy(
                    holidayPrice = event.price,
                    holidayPriceError = false
                )
            }

            is RoomPriceAction.UpdateExtraPersonPriceAction -> {
                uiState.value = uiState.value.copy(
                    extraPersonPrice = event.price,
                    extraPersonPriceError = false
                )
            }

            RoomPriceAction.Dismiss -> {
                // The validation runs inside a coroutine because sending on the effect channel can
                // suspend.
                viewModelScope.launch {
                    var hasError = false

                    // Clears the flags left by any earlier Dismiss, so that only fields still
                    // blank now get flagged.
                    uiState.value = uiState.value.copy(
                        basePriceError = false,
                        weekendPriceError = false,
                        nowruzPriceError = false,
                        summerPriceError = false,
                        holidayPriceError = false,
                        extraPersonPriceError = false
                    )

                    // Flag every price field that was left blank
                    val value = uiState.value
                    // Every check reads the snapshot taken just above, while each flag is written
                    // onto the latest state. This way all the blank fields get flagged in one
                    // pass, not just the first.
                    if (value.basePrice.isBlank()) {
                        uiState.value = uiState.value.copy(basePriceError = true)
                        hasError = true
                    }

                    if (value.weekendPrice.isBlank()) {
                        uiState.value = uiState.value.copy(weekendPriceError = true)
                        hasError = true
                    }

                    if (value.nowruzPrice.isBlank()) {
                        uiState.value = uiState.value.copy(nowruzPriceError = true)
                        hasError = true
                    }

                    if (value.summerPrice.isBlank()) {
                        uiState.value = uiState.value.copy(summerPriceError = true)
                        hasError = true
                    }

                    if (value.holidayPrice.isBlank()) {
                        uiState.value = uiState.value.copy(holidayPriceError = true)
                        hasError = true
                    }

                    if (value.extraPersonPrice.isBlank()) {
                        uiState.value = uiState.value.copy(extraPersonPriceError = true)
                        hasError = true
                    }

                    // Only when all six texts hold something other than whitespace does the save
                    // go ahead.
                    if (!hasError) {
                        val currentValue = uiState.value

                        // The loading flag is cleared again in both result branches below.
                        uiState.value = uiState.value.copy(showLoading = true)

                        // A missing room id is sent as 0.
                        val roomId = currentValue.roomId ?: 0L
                        // Each price text goes through parseHexColor and then the Double
                        // conversion of its value; a null parse result leaves that price null in
                        // the RoomPrice.
                        val basePrice = currentValue.basePrice.parseHexColor()?.value?.toDouble()
                        val weekendPrice =
                            currentValue.weekendPrice.parseHexColor()?.value?.toDouble()
                        val nowruzPrice = currentValue.nowruzPrice.parseHexColor()?.value?.toDouble()
                        val summerPrice = currentValue.summerPrice.parseHexColor()?.value?.toDouble()
                        val holidayPrice =
                            currentValue.holidayPrice.parseHexColor()?.value?.toDouble()
                        val extraPersonPrice =
                            currentValue.extraPersonPrice.parseHexColor()?.value?.toDouble()

                        val roomPrice = RoomPrice(
                            basePrice = basePrice,
                            weekendPrice = weekendPrice,
                            nowruzPrice = nowruzPrice,
                            summerPrice = summerPrice,
                            holidayPrice = holidayPrice,
                            extraPersonPrice = extraPersonPrice
                        )

                        // The creationStep label tells the save call which registration step these
                        // attributes belong to.
                        val saveRoomAttributesBody = SaveRoomAttributesBody(
                            roomId = roomId,
                            creationStep = "Price",
                            roomPrice = roomPrice
                        )
                        // The save call runs in its own coroutine launched from within the
                        // validation coroutine.
                        viewModelScope.launch {

                            val result =
                                roomRepository.state.saveRoomAttributes(saveRoomAttributesBody)
                            if (result is app.common.result.Result.Success) {
                                uiState.value = uiState.value.copy(showLoading = false)
                                // The room id is read again from the latest state when the next
                                // step is requested, falling back to 0.
                                effectChannel.send(RoomRegistrationEvent.NavigateToNextStep(uiState.value.roomId ?: 0L))
                            } else if (result is app.common.result.Result.Failure) {
                                // On failure the repository's own error is passed on unchanged, so
                                // the screen can show the cause.
                                uiState.value = uiState.value.copy(showLoading = false)
                                effectChannel.send(
                                    RoomRegistrationEvent.ShowError(
                                        result.error
                                    )
                                )
                            }
                        }
                    } else {
                        // When validation fails, a fixed message error is sent, the flagged fields
                        // stay marked and no save is made.
                        effectChannel.send(
                            RoomRegistrationEvent.ShowError(
                                AppError.MessageError("لطفا همه قیمت هارا وارد کنید.")
                            )
                        )
                    }
                }
            }
        }
    }
}
