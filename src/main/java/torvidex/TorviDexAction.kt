package torvidex

import room.model.RoomDetail

/**
 * Each user input on the rules step reaches the view model as one of these actions.
 */
sealed class TorviDexAction {
    data class ProcessRoomDetailAttributes(val roomDetail: RoomDetail): TorviDexAction()

    /**
     * Rule setters carry the chosen option's id, not its label.
     */
    data class SetNoneMarriedGroupsRules(val ruleId: Long): TorviDexAction()

    data class SetPetRules(val ruleId: Long): TorviDexAction()

    data class SetPartyRules(val ruleId: Long): TorviDexAction()

    object Dismiss : TorviDexAction()

    data class SetShoesInsideBuildingRules(val ruleId: Long): TorviDexAction()

    data class SetSmokingRules(val ruleId: Long): TorviDexAction()

    data class SetYardUsageRules(val ruleId: Long): TorviDexAction()

    data class SetIdentityDocumentRules(val ruleId: Long): TorviDexAction()

    data class SetExtraDescription(val extraDescription: String): TorviDexAction()
}
