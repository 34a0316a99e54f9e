package ir.cyvimex.lanberel

class ClearSelectionAction(
    private val fragment: LanbeRelFragment
) : Function0<Unit> {
    override fun invoke() {
        // Clears the selection directly on the view model, bypassing the events flow.
        fragment.viewModel.clearSelection()
    }
}
