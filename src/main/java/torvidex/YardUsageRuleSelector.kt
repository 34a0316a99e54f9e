/*
 * Turns a chosen id into a SetYardUsageRules event for the view model.
 */
package torvidex

internal class YardUsageRuleSelector(
    private val viewModel: RoomRulesViewModel
) : (Long) -> Unit {

    override fun invoke(id: Long) {
        viewModel.onEvent(RoomRulesAction.SetYardUsageRules(id))
    }
}
