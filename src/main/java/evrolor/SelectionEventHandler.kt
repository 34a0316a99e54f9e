package evrolor

class SelectionEventHandler(
    private val viewModel: CancellationRulesViewModel
) : (Long) -> Unit {
    /**
     * Forwards the chosen option id to the view model as SetCancelRuleType.
     */
    override fun invoke(id: Long) {
        viewModel.onEvent(CancellationRulesEvent.SetCancelRuleType(id))
    }
}
