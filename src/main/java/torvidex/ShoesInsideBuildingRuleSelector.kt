/*
 * Turns a chosen id into a SetShoesInsideBuildingRules event for the view model.
 */
package torvidex

internal class ShoesInsideBuildingRuleSelector(
    private val viewModel: RoomRulesViewModel
) : (Long) -> Unit {

    override fun invoke(id: Long) {
        viewModel.onEvent(RoomRulesAction.SetShoesInsideBuildingRules(id))
    }
}
