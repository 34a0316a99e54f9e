package evrolor

class SelectionEventHandler(
    private val viewModel: EvroLorViewModel
) : (Long) -> Unit {
    /**
     * Forwards the chosen option id to the view model as RuleSelected.
     */
    override fun invoke(id: Long) {
        viewModel.onEvent(EvroLorEvent.RuleSelected(id))
    }
}
