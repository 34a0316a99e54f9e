package torvidex

/**
 * Maps a chosen option id to SetNoneMarriedGroupsRules on the view model.
 */
internal class NoneMarriedGroupsRuleSelector(
    private val viewModel: TorviDexViewModel
) : (Long) -> Unit {

    override fun invoke(id: Long) {
        viewModel.onEvent(TorviDexAction.SetNoneMarriedGroupsRules(id))
    }
}
