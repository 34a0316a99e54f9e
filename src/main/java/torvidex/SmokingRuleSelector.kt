/*
 * Sends a chosen id to the view model as SetSmokingRules.
 */
package torvidex

internal class SmokingRuleSelector(
    private val viewModel: RoomRulesViewModel
) : (Long) -> Unit {

    override fun invoke(id: Long) {
        viewModel.onEvent(RoomRulesAction.SetSmokingRules(id))
    }
}
