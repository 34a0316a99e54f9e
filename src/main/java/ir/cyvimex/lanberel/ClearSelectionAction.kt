/*
 * Clears the selection held by the fragment's view model whenever this action runs.
 */
package ir.cyvimex.lanberel

class ClearSelectionAction(
    private val fragment: HostingCalendarFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.clearSelection()
    }
}
