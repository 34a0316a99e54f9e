/*
 * Sends a chosen id to the view model as SetPetRules.
 */
package torvidex

internal class PetRuleSelector(
    private val viewModel: RoomRulesViewModel
) : (Long) -> Unit {

    override fun invoke(id: Long) {
        viewModel.onEvent(RoomRulesAction.SetPetRules(id))
    }
}
