package torvidex

/**
 * Maps a chosen option id to SetShoesInsideBuildingRules on the view model.
 */
internal class ShoesInsideBuildingRuleSelector(
    private val viewModel: TorviDexViewModel
) : (Long) -> Unit {

    override fun invoke(id: Long) {
        viewModel.onEvent(TorviDexAction.SetShoesInsideBuildingRules(id))
    }
}
