/*
 * Clears the current selection on the fragment's view model each time it is invoked.
 */
package ir.cyvimex.lanberel

class ClearRangeAction(
    private val fragment: HostingCalendarFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.clearSelection()
    }
}
