/*
 * Sends a chosen id to the view model as SetPartyRules.
 */
package torvidex

internal class PartyRuleSelector(
    private val viewModel: RoomRulesViewModel
) : (Long) -> Unit {

    override fun invoke(id: Long) {
        viewModel.onEvent(RoomRulesAction.SetPartyRules(id))
    }
}
