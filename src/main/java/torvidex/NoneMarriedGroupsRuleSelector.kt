/*
 * Turns a chosen id into a SetNoneMarriedGroupsRules event for the view model.
 */
package torvidex

internal class NoneMarriedGroupsRuleSelector(
    private val viewModel: RoomRulesViewModel
) : (Long) -> Unit {

    override fun invoke(id: Long) {
        viewModel.onEvent(RoomRulesAction.SetNoneMarriedGroupsRules(id))
    }
}
