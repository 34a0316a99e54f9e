package torvidex

import room.model.RoomDetail

/**
 * Each user input on the rules step reaches the view model as one of these actions.
 */
sealed class RoomRulesAction {
    data class ProcessRoomDetailAttributes(val roomDetail: RoomDetail): RoomRulesAction()

    /**
     * Rule setters carry the chosen option's id, not its label.
     */
    data class SetNoneMarriedGroupsRules(val ruleId: Long): RoomRulesAction()

    data class SetPetRules(val ruleId: Long): RoomRulesAction()

    data class SetPartyRules(val ruleId: Long): RoomRulesAction()

    object Dismiss : RoomRulesAction()

    data class SetShoesInsideBuildingRules(val ruleId: Long): RoomRulesAction()

    data class SetSmokingRules(val ruleId: Long): RoomRulesAction()

    data class SetYardUsageRules(val ruleId: Long): RoomRulesAction()

    data class SetIdentityDocumentRules(val ruleId: Long): RoomRulesAction()

    data class SetExtraDescription(val extraDescription: String): RoomRulesAction()
}
