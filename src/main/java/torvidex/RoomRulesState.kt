/*
 * Holds the room-rules screen state as an immutable data class. Each selection is stored only as
 * the chosen rule id per category. Seven properties in the class body then rebuild the fixed
 * RoomRuleData groups from those ids, marking as checked each item whose id equals the matching
 * selection.
 */
package torvidex

import app.rules.RoomRuleData

/**
 * Only constructor properties take part in equals, hashCode and copy; the rule groups in the body
 * are recomputed whenever a copy creates a new instance.
 */
data class RoomRulesState(
    val roomId: Long? = null,

    val showLoading: Boolean = false,

    val selectedPetRuleId: Long? = null,

    val selectedPartyRuleId: Long? = null,

    val selectedNoneMarriedGroupsRuleId: Long? = null,

    val selectedSmokingRuleId: Long? = null,

    val selectedShoesInsideBuildingRuleId: Long? = null,

    val selectedYardUsageRuleId: Long? = null,

    val selectedIdentityDocumentRuleId: Long? = null,

    val extraDescription: String = String(),

    val showError: Boolean = false,
) {
    /**
     * For example, selectedPetRuleId = 2 checks every PET item with id 2 and unchecks the rest;
     * with null, an item is checked only if its id is also null.
     */
    val petRules = RoomRuleData.PET.copy(
        rules = RoomRuleData.PET.rules.map { itemData ->
            itemData.copy(isChecked = itemData.id == selectedPetRuleId)
        }
    )

    val partyRules = RoomRuleData.PARTY.copy(
        rules = RoomRuleData.PARTY.rules.map { itemData ->
            itemData.copy(isChecked = itemData.id == selectedPartyRuleId)
        }
    )

    val noneMarriedGroupsRules = RoomRuleData.NONE_MARRIED_GROUPS.copy(
        rules = RoomRuleData.NONE_MARRIED_GROUPS.rules.map { itemData ->
            itemData.copy(isChecked = itemData.id == selectedNoneMarriedGroupsRuleId)
        }
    )

    val smokingRules = RoomRuleData.SMOKING.copy(
        rules = RoomRuleData.SMOKING.rules.map { itemData ->
            itemData.copy(isChecked = itemData.id == selectedSmokingRuleId)
        }
    )

    val shoesInsideBuildingRules = RoomRuleData.SHOES_INSIDE_BUILDING.copy(
        rules = RoomRuleData.SHOES_INSIDE_BUILDING.rules.map { itemData ->
            itemData.copy(isChecked = itemData.id == selectedShoesInsideBuildingRuleId)
        }
    )

    val yardUsageRules = RoomRuleData.YARD_USAGE.copy(
        rules = RoomRuleData.YARD_USAGE.rules.map { itemData ->
            itemData.copy(isChecked = itemData.id == selectedYardUsageRuleId)
        }
    )

    val identityDocumentRules = RoomRuleData.IDENTITY_DOCUMENT.copy(
        rules = RoomRuleData.IDENTITY_DOCUMENT.rules.map { itemData ->
            itemData.copy(isChecked = itemData.id == selectedIdentityDocumentRuleId)
        }
    )
}
