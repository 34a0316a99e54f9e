/*
 * Turns a chosen id into a SetIdentityDocumentRules event for the view model.
 */
package torvidex

internal class IdentityDocumentRuleSelector(
    private val viewModel: RoomRulesViewModel
) : (Long) -> Unit {

    override fun invoke(id: Long) {
        viewModel.onEvent(RoomRulesAction.SetIdentityDocumentRules(id))
    }
}
