package torvidex

/**
 * Maps a chosen smoking option id to SetSmokingRules on the view model.
 */
internal class SmokingRuleSelector(
    private val viewModel: TorviDexViewModel
) : (Long) -> Unit {

    override fun invoke(id: Long) {
        viewModel.onEvent(TorviDexAction.SetSmokingRules(id))
    }
}
