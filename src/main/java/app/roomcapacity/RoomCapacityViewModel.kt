/*
 * Keeps the editable capacity and timing state for one room and turns screen events into new
 * copies of that state. Room details seed the state, single-field events change one value, and
 * Confirm validates the whole state before building a save request. The save runs in
 * viewModelScope through the repository. Its outcome leaves as a one-shot event on eventFlow, as a
 * validation message does. showLoading is set before the request and cleared on both success and
 * failure.
 */
package app.roomcapacity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.AppError
import app.common.result.Result
import app.itemmodels.DropdownItemData
import app.room.SaveRoomArea
import app.bradador.RoomRegistrationEvent
import app.bradador.RoomRegistrationEvent.NavigateToNextStep
import app.bradador.RoomRegistrationEvent.ShowError
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import cynovo.SaveRoomAttributesBody
import ui.state.StateHolder

internal class RoomCapacityViewModel(
    private val repository: StateHolder,
) : ViewModel() {

    /**
     * Exposed as mutable, and each handler replaces the value with a copy so collectors get a new
     * instance; the initial value uses the RoomCapacityState defaults.
     */
    val state = MutableStateFlow(RoomCapacityState())

    /**
     * A Channel created with the default capacity is rendezvous, so send suspends until the UI
     * collects, and receiveAsFlow hands each event to just one collector.
     */
    private val _events = Channel<RoomRegistrationEvent>()
    val eventFlow = _events.receiveAsFlow()

    fun onEvent(event: RoomCapacityEvent) {
        when (event) {
            is RoomCapacityEvent.ProcessRoomDetailAttributes -> {
                val roomDetail = event.roomDetail
                // A missing or zero night limit keeps the current value
                val minimumBookingNights =
                    roomDetail.minNights?.takeIf { it != 0 } ?: state.value.minimumBookingNights
                // Example: maxNights 14 replaces the current 30, while maxNights 0 or null keeps
                // 30.
                val maximumBookingNights =
                    roomDetail.maxNights?.takeIf { it != 0 } ?: state.value.maximumBookingNights
                // Null capacities become 0 and a null fullTimeReception becomes false, so a room
                // loaded without a person capacity fails the Confirm check until the user sets
                // one.
                state.value =
                    state.value.copy(
                        roomId = roomDetail.roomId,
                        personCount = roomDetail.personCapacity ?: 0,
                        extraPersonCount = roomDetail.extraPersonCapacity ?: 0,
                        isNightlyRoom = roomDetail.fullTimeReception ?: false,
                        checkInStartTime = DropdownItemData.create(roomDetail.checkInStart),
                        checkInEndTime = DropdownItemData.create(roomDetail.checkInEnd),
                        checkOutTime = DropdownItemData.create(roomDetail.checkOut),
                        minimumBookingNights = minimumBookingNights,
                        maximumBookingNights = maximumBookingNights,
                    )
            }

            is RoomCapacityEvent.SetRoomPersonCount -> {
                // Counts are stored unchecked; Confirm checks personCount, but it never checks
                // extraPersonCount.
                state.value = state.value.copy(personCount = event.count)
            }

            is RoomCapacityEvent.SetRoomExtraPersonCount -> {
                state.value = state.value.copy(extraPersonCount = event.count)
            }

            is RoomCapacityEvent.SelectCheckInStartTime -> {
                // The chosen hour string is both key and label, in the same form hourOptions uses,
                // e.g. "09:00".
                state.value = state.value.copy(checkInStartTime = DropdownItemData(event.hour, event.hour))
            }

            is RoomCapacityEvent.SelectCheckInEndTime -> {
                state.value = state.value.copy(checkInEndTime = DropdownItemData(event.hour, event.hour))
            }

            is RoomCapacityEvent.SelectCheckOutTime -> {
                state.value = state.value.copy(checkOutTime = DropdownItemData(event.hour, event.hour))
            }

            is RoomCapacityEvent.SetMinBookingNights -> {
                // Night limits are stored as given; Confirm rejects values of zero or less but
                // does not compare the minimum with the maximum.
                state.value = state.value.copy(minimumBookingNights = event.nights)
            }

            is RoomCapacityEvent.SetMaxBookingNights -> {
                state.value = state.value.copy(maximumBookingNights = event.nights)
            }

            RoomCapacityEvent.Close -> {
                // Flips isNightlyRoom, which decides whether Confirm requires a check-in end time
                // and whether that time is sent.
                state.value = state.value.copy(isNightlyRoom = !state.value.isNightlyRoom)
            }

            RoomCapacityEvent.Confirm -> {
                val currentState = state.value
                // Checks run in a fixed order, and each failure adds a message.
                val errors = mutableListOf<String>()

                if (currentState.personCount <= 0) {
                    errors.add("تعداد نفرات باید بیشتر از صفر باشد")
                }

                if (currentState.checkInStartTime == null) {
                    errors.add("ساعت شروع تحویل اقامتگاه باید انتخاب شود")
                }

                if (!currentState.isNightlyRoom && currentState.checkInEndTime == null) {
                    errors.add("ساعت پایان تحویل باید انتخاب شود")
                }

                if (currentState.checkOutTime == null) {
                    errors.add("ساعت خروج باید انتخاب شود")
                }

                if (currentState.minimumBookingNights <= 0) {
                    errors.add("حداقل شب اقامت باید بیشتر از صفر باشد")
                }

                if (currentState.maximumBookingNights <= 0) {
                    errors.add("حداکثر شب اقامت باید بیشتر از صفر باشد")
                }

                if (errors.isEmpty()) {
                    // Loading turns on before the request, so showLoading stays true while it
                    // runs.
                    state.value = state.value.copy(showLoading = true)
                    // Counts are sent as strings in value with attributeValueId 0,
                    // e.g. personCount 4 gives "4".
                    val attributes =
                        arrayListOf(
                            SaveRoomArea.RoomAttribute(
                                attributeId = "PersonCapacity",
                                attributeValueId = "0",
                                value = currentState.personCount.toString(),
                            ),
                            SaveRoomArea.RoomAttribute(
                                attributeId = "ExtraPersonCapacity",
                                attributeValueId = "0",
                                value = currentState.extraPersonCount.toString(),
                            ),
                        )
                    // A null roomId is sent as 0 at the top level but stays null inside the room
                    // area; checkInEnd is dropped for nightly rooms even when one was chosen.
                    val body =
                        SaveRoomAttributesBody(
                            roomId = currentState.roomId ?: 0,
                            creationStep = "CapacityAndTiming",
                            roomAreas =
                                listOf(
                                    SaveRoomArea(
                                        roomId = currentState.roomId,
                                        cynoVo = attributes,
                                    ),
                                ),
                            fullTimeReception = currentState.isNightlyRoom,
                            checkInStart = currentState.checkInStartTime?.key,
                            checkInEnd = if (!currentState.isNightlyRoom) currentState.checkInEndTime?.key else null,
                            checkIn = "",
                            checkOut = currentState.checkOutTime?.key,
                            minNights = currentState.minimumBookingNights,
                            maxNights = currentState.maximumBookingNights,
                        )
                    // The body is built from the state read at Confirm, so edits made while saving
                    // are not included.
                    viewModelScope.launch {
                        when (val result = repository.state.saveRoomAttributes(body)) {
                            is Result.Success<*> -> {
                                state.value = state.value.copy(showLoading = false)
                                // Loading is cleared before the event is sent, because send may
                                // suspend until the screen collects it.
                                _events.send(NavigateToNextStep(state.value.roomId ?: 0))
                            }

                            is Result.Failure<*> -> {
                                state.value = state.value.copy(showLoading = false)
                                _events.send(ShowError(result.error))
                            }
                        }
                    }
                } else {
                    // Only the first message is sent; for example, a zero person count and a
                    // missing checkout time show just the person count message.
                    val errorMessage = errors.firstOrNull()
                    if (errorMessage != null) {
                        viewModelScope.launch {
                            _events.send(ShowError(AppError.MessageError(errorMessage)))
                        }
                    }
                }
            }
        }
    }
}
