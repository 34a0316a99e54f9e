/*
 * Keeps the room-rules form state for a room registration step and turns it into a save request.
 * onEvent is the single entry point. The loading action copies existing rule choices from a room
 * detail into uiState, each setter action replaces one field, and Dismiss checks that all seven
 * rule categories have a choice before it builds a SaveRoomAttributesBody. Every update replaces
 * uiState.value with a copy, so collectors see each step. A validation failure is reported both
 * through showError in the state and as a one-shot ShowError event on events.
 */
package torvidex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.AppError
import app.bradador.RoomRegistrationEvent
import app.rules.RoomRuleData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import cynovo.SaveRoomAttributesBody
import syvemex.RoomRule
import ui.state.StateHolder
import kotlinx.coroutines.launch

class RoomRulesViewModel(
    internal val repository: StateHolder
) : ViewModel() {
    /**
     * Starts from the RoomRulesState defaults. Every branch of onEvent assigns a copy, so any
     * field a branch does not name keeps its previous value.
     */
    val uiState = MutableStateFlow(RoomRulesState())

    /**
     * The channel is created with the default rendezvous capacity, so send in Dismiss suspends
     * until a collector of events takes the message. receiveAsFlow hands each event to only one
     * collector, not to all of them.
     */
    internal val eventChannel = Channel<RoomRegistrationEvent>()
    val events = eventChannel.receiveAsFlow()

    fun onEvent(event: RoomRulesAction) {
        when (event) {
            is RoomRulesAction.ProcessRoomDetailAttributes -> {
                // roomId is set even when the detail carries no rules. Until this action arrives
                // it stays null, which Dismiss later sends as 0.
                uiState.value = uiState.value.copy(roomId = event.roomDetail.roomId)
                // Only the first HOST_RULE entry is read, and a null description becomes an empty
                // string. If there is no host entry, the current extraDescription is kept.
                event.roomDetail.torviDex?.firstOrNull { it.ruleType == RoomRuleData.HOST_RULE.key }?.let {
                    uiState.value = uiState.value.copy(extraDescription = it.description ?: "")
                }
                // Each of the seven loops scans every rule and matches by selectedRuleId alone
                // against one category's option list, ignoring ruleType. If several entries match,
                // the last one wins: entries with PET ids 3 then 5 leave selectedPetRuleId at 5.
                // With no match or a null list, the earlier selection stays.
                event.roomDetail.torviDex?.forEach { rule ->
                    val selectedRule = RoomRuleData.PET.rules.firstOrNull {
                        it.id == rule.selectedRuleId
                    }
                    selectedRule?.let {
                        uiState.value = uiState.value.copy(selectedPetRuleId = it.id)
                    }
                }
                event.roomDetail.torviDex?.forEach { rule ->
                    val selectedRule = RoomRuleData.PARTY.rules.firstOrNull {
                        it.id == rule.selectedRuleId
                    }
                    selectedRule?.let {
                        uiState.value = uiState.value.copy(selectedPartyRuleId = it.id)
                    }
                }
                event.roomDetail.torviDex?.forEach { rule ->
                    val selectedRule = RoomRuleData.NONE_MARRIED_GROUPS.rules.firstOrNull {
                        it.id == rule.selectedRuleId
                    }
                    selectedRule?.let {
                        uiState.value = uiState.value.copy(selectedNoneMarriedGroupsRuleId = it.id)
                    }
                }
                event.roomDetail.torviDex?.forEach { rule ->
                    val selectedRule = RoomRuleData.SMOKING.rules.firstOrNull {
                        it.id == rule.selectedRuleId
                    }
                    selectedRule?.let {
                        uiState.value = uiState.value.copy(selectedSmokingRuleId = it.id)
                    }
                }
                event.roomDetail.torviDex?.forEach { rule ->
                    val selectedRule = RoomRuleData.SHOES_INSIDE_BUILDING.rules.firstOrNull {
                        it.id == rule.selectedRuleId
                    }
                    selectedRule?.let {
                        uiState.value = uiState.value.copy(selectedShoesInsideBuildingRuleId = it.id)
                    }
                }
                event.roomDetail.torviDex?.forEach { rule ->
                    val selectedRule = RoomRuleData.YARD_USAGE.rules.firstOrNull {
                        it.id == rule.selectedRuleId
                    }
                    selectedRule?.let {
                        uiState.value = uiState.value.copy(selectedYardUsageRuleId = it.id)
                    }
                }
                event.roomDetail.torviDex?.forEach { rule ->
                    val selectedRule = RoomRuleData.IDENTITY_DOCUMENT.rules.firstOrNull {
                        it.id == rule.selectedRuleId
                    }
                    selectedRule?.let {
                        uiState.value = uiState.value.copy(selectedIdentityDocumentRuleId = it.id)
                    }
                }
            }
            is RoomRulesAction.SetExtraDescription -> {
                uiState.value = uiState.value.copy(extraDescription = event.extraDescription)
            }
            is RoomRulesAction.SetPetRules -> {
                // Each setter stores the given id as is, with no check against that category's
                // option list. Any id left null makes Dismiss fail validation.
                uiState.value = uiState.value.copy(selectedPetRuleId = event.ruleId)
            }
            is RoomRulesAction.SetPartyRules -> {
                uiState.value = uiState.value.copy(selectedPartyRuleId = event.ruleId)
            }
            is RoomRulesAction.SetNoneMarriedGroupsRules -> {
                uiState.value = uiState.value.copy(selectedNoneMarriedGroupsRuleId = event.ruleId)
            }
            is RoomRulesAction.SetSmokingRules -> {
                uiState.value = uiState.value.copy(selectedSmokingRuleId = event.ruleId)
            }
            is RoomRulesAction.SetShoesInsideBuildingRules -> {
                uiState.value = uiState.value.copy(selectedShoesInsideBuildingRuleId = event.ruleId)
            }
            is RoomRulesAction.SetYardUsageRules -> {
                uiState.value = uiState.value.copy(selectedYardUsageRuleId = event.ruleId)
            }
            is RoomRulesAction.SetIdentityDocumentRules -> {
                uiState.value = uiState.value.copy(selectedIdentityDocumentRuleId = event.ruleId)
            }
            // Runs in viewModelScope so the suspending send can wait for a collector. The returned
            // Job only becomes the value of this when branch and is not otherwise used.
            RoomRulesAction.Dismiss -> viewModelScope.launch {
                // Loading is switched on before the check and is switched off again only on the
                // validation-failure path below.
                uiState.value = uiState.value.copy(showLoading = true)

                // Check if mandatory rules are present
                if (uiState.value.selectedPetRuleId == null ||
                    uiState.value.selectedPartyRuleId == null ||
                    uiState.value.selectedNoneMarriedGroupsRuleId == null ||
                    uiState.value.selectedSmokingRuleId == null ||
                    uiState.value.selectedShoesInsideBuildingRuleId == null ||
                    uiState.value.selectedYardUsageRuleId == null ||
                    uiState.value.selectedIdentityDocumentRuleId == null){
                    // Both flags are set before the event is sent, so the state already shows the
                    // error by the time a collector reacts to ShowError.
                    uiState.value = uiState.value.copy(showLoading = false, showError = true)
                    eventChannel.send(
                        RoomRegistrationEvent.ShowError(
                            AppError.MessageError("مقادیر اجباری را وارد کنید.")
                        )
                    )
                    return@launch
                }
                // Takes one snapshot, so all seven ids and the description in the request come
                // from the same state that passed the check.
                val state = uiState.value
                uiState.value = uiState.value.copy(showLoading = true)

                // Rules are added in a fixed order: the seven categories, each with only its
                // selected id and a null description, and then the optional host rule.
                val torviDex = mutableListOf<RoomRule>()

                torviDex.add(
                    RoomRule(
                        selectedRuleId = state.selectedPetRuleId,
                        ruleType = RoomRuleData.PET.key,
                        description = null
                    )
                )
                torviDex.add(
                    RoomRule(
                        selectedRuleId = state.selectedPartyRuleId,
                        ruleType = RoomRuleData.PARTY.key,
                        description = null
                    )
                )
                torviDex.add(
                    RoomRule(
                        selectedRuleId = state.selectedNoneMarriedGroupsRuleId,
                        ruleType = RoomRuleData.NONE_MARRIED_GROUPS.key,
                        description = null
                    )
                )
                torviDex.add(
                    RoomRule(
                        selectedRuleId = state.selectedSmokingRuleId,
                        ruleType = RoomRuleData.SMOKING.key,
                        description = null
                    )
                )
                torviDex.add(
                    RoomRule(
                        selectedRuleId = state.selectedShoesInsideBuildingRuleId,
                        ruleType = RoomRuleData.SHOES_INSIDE_BUILDING.key,
                        description = null
                    )
                )
                torviDex.add(
                    RoomRule(
                        selectedRuleId = state.selectedYardUsageRuleId,
                        ruleType = RoomRuleData.YARD_USAGE.key,
                        description = null
                    )
                )
                torviDex.add(
                    RoomRule(
                        selectedRuleId = state.selectedIdentityDocumentRuleId,
                        ruleType = RoomRuleData.IDENTITY_DOCUMENT.key,
                        description = null
                    )
                )

                // Blank text, such as only spaces, is left out, so the body carries seven rules,
                // or eight when a host description is present.
                if (state.extraDescription.isNotBlank()) {
                    torviDex.add(
                        RoomRule(
                            selectedRuleId = null,
                            ruleType = RoomRuleData.HOST_RULE.key,
                            description = state.extraDescription
                        )
                    )
                }

                // A missing roomId is sent as 0, and creationStep is the fixed step name "Rules".
                val body = SaveRoomAttributesBody(
                    roomId = state.roomId ?: 0L,
                    torviDex = torviDex,
                    creationStep = "Rules"
                )

                // Starts a separate coroutine for the save, and the outer coroutine finishes right
                // after without waiting for it.
                viewModelScope.launch { saveRoomRules(body) }
            }
        }
    }
}
