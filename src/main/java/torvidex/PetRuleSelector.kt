package torvidex

/**
 * Maps a chosen pet option id to SetPetRules on the view model.
 */
internal class PetRuleSelector(
    private val viewModel: TorviDexViewModel
) : (Long) -> Unit {

    override fun invoke(id: Long) {
        viewModel.onEvent(TorviDexAction.SetPetRules(id))
    }
}
