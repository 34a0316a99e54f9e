/*
 * Builds and saves the security checklist step of a room registration flow. The screen sends
 * RoomDetailAction values to onEvent. The full attribute catalogue arrives first, then a room's
 * details turn the catalogue entries for seven fixed security keys into checkbox items, which the
 * user toggles and annotates. EmptyAction turns the checked items into a save request and, when
 * the call returns, emits a navigation or error event through eventFlow. All state lives in one
 * SecurityFeaturesState, replaced by a copy on each change.
 */
package app.bradador.security

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.itemmodels.CheckBoxItemDataModel
import app.room.SaveRoomArea
import cynovo.SaveRoomAttributesBody
import app.bradador.RoomRegistrationEvent
import app.common.result.Result2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ui.state.StateHolder

class SecurityFeaturesViewModel(
    private val repository: StateHolder,
) : ViewModel() {
    val state = MutableStateFlow(SecurityFeaturesState())
    private val _events = Channel<RoomRegistrationEvent>()
    /**
     * Each event goes to only one collector. With the default unbuffered channel, send waits until
     * a collector takes the event.
     */
    val eventFlow:Flow<RoomRegistrationEvent> = _events.receiveAsFlow()

    fun onEvent(event: RoomDetailAction) {
        when (event) {
            is RoomDetailAction.SetAllAttributes -> {
                state.value =
                    state.value.copy(
                        allAttribute = event.allAttributes,
                    )
            }

            is RoomDetailAction.ProcessRoomDetailAttributes -> {
                // This branch reads allAttribute, so SetAllAttributes must come first. With an
                // empty catalogue, the checklist ends up empty.
                val roomDetail = event.roomDetail
                // roomId is stored even when roomAreas is null, and in that case attrs and
                // roomAreas stay unchanged.
                state.value = state.value.copy(roomId = roomDetail.roomId)
                roomDetail.roomAreas?.let { roomAreas ->
                    val securityFeatures =
                        listOf(
                            "HasCCTV",
                            "HasSecurityDoor",
                            "HasInsideSecurityGuard",
                            "HasOutsideSecurityGuard",
                            "HasFireAlarm",
                            "HasFireExtinguisher",
                            "HasFirstAid",
                        )
                    // گرفتن نواحی خاص برای پردازش
                    val areaAttributes =
                        roomAreas
                            .firstOrNull {
                                // Only the first area of type "Self" counts. Without one,
                                // areaAttributes is null and every item starts unchecked with a
                                // blank description.
                                it.roomAreaType == "Self"
                            }?.cynoVo
                            ?.filter { attribute -> attribute.attributeId in securityFeatures }

                    // آماده‌سازی لیست امکانات ایمنی و انسدادی از دامنه
                    val securityList =
                        state.value.allAttribute
                            .filter { it.attributeName in securityFeatures }
                            .map { attribute ->
                                val roomAttribute =
                                    areaAttributes?.firstOrNull { it.attributeId == attribute.attributeName }
                                // A catalogue entry starts checked when the Self area holds an
                                // attribute whose attributeId equals its attributeName, and it
                                // takes that attribute's description. A missing attributeId
                                // becomes id 0.
                                CheckBoxItemDataModel(
                                    title = attribute.name.orEmpty(),
                                    id = attribute.attributeId ?: 0L,
                                    attributeValueName = attribute.attributeName,
                                    isChecked = roomAttribute != null,
                                    description = roomAttribute?.description.orEmpty(),
                                    placeholder = " توضیحات " + attribute.name,
                                )
                            }

                    // به‌روزرسانی وضعیت
                    state.value =
                        state.value.copy(
                            roomAreas = Result2.Ok(roomAreas),
                            attrs = securityList,
                        )
                }
            }

            is RoomDetailAction.ToggleCheckbox ->
                state.value =
                    state.value.copy(
                        attrs =
                            state.value.attrs.map {
                                // Flips only the item whose id matches and keeps all other items
                                // as they are.
                                if (it.id == event.itemId) {
                                    it.copy(isChecked = !it.isChecked)
                                } else {
                                    it
                                }
                            },
                    )

            is RoomDetailAction.UpdateItemDescription ->
                state.value =
                    state.value.copy(
                        attrs =
                            state.value.attrs.map {
                                if (it.id == event.item.id) {
                                    // The whole item is replaced by the event's copy, so any field
                                    // it carries, not just description, overwrites the old value.
                                    event.item
                                } else {
                                    it
                                }
                            },
                    )

            RoomDetailAction.EmptyAction -> {
                // This snapshot is taken before showLoading is set, and the request is built from
                // its attrs and roomId.
                val currentState = state.value
                state.value = state.value.copy(showLoading = true)
                // تبدیل CheckBoxItemDataModel به RoomAttribute برای امکانات ایمنی و انسدادی
                val safetyAndOcclusionAttributes =
                    currentState.attrs
                        .filter {
                            it.isChecked
                        }.map { item ->
                            val attribute =
                                state.value.allAttribute.firstOrNull { it.attributeName == item.attributeValueName.orEmpty() }
                            // Unchecked items are left out, and each kept item is sent with value
                            // "1". Items whose attributeValueName matches no catalogue entry are
                            // dropped. For example, three items with two checked, one of them
                            // unknown, yield one RoomAttribute.
                            attribute?.let {
                                SaveRoomArea.RoomAttribute(
                                    attributeId = item.attributeValueName,
                                    description = item.description,
                                    value = "1",
                                )
                            }
                        }.filterNotNull() // حذف مقادیر null

                // ساخت SaveRoomArea
                val saveRoomArea =
                    SaveRoomArea(
                        id = null,
                        roomId = currentState.roomId ?: 0,
                        cynoVo = safetyAndOcclusionAttributes,
                    )

                // تولید SaveRoomAttributesBody
                val roomAttributesBody =
                    SaveRoomAttributesBody(
                        roomId = (currentState.roomId ?: 0),
                        creationStep = "Security",
                        roomAreas = listOf(saveRoomArea),
                    )

                // فراخوانی متد ذخیره‌سازی
                viewModelScope.launch {
                    // showLoading is cleared on both outcomes before the event is sent, because
                    // send can suspend until the screen collects the event.
                    when (val call = repository.state.saveRoomAttributes(roomAttributesBody)) {
                        is Result.Success -> {
                            state.value = state.value.copy(showLoading = false)
                            // The next step receives the roomId held in state at this point, or 0
                            // when it is null.
                            _events.send(RoomRegistrationEvent.NavigateToNextStep(state.value.roomId ?: 0L))
                        }
                        is Result.Failure -> {
                            state.value = state.value.copy(showLoading = false)
                            _events.send(RoomRegistrationEvent.ShowError(call.error))
                        }
                    }
                }
            }
        }
    }
}
