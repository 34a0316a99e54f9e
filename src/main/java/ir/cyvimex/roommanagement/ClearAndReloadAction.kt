/*
 * Callable action that first finishes the showcase manager, then clears price overrides in the
 * fragment's view model.
 */
package ir.cyvimex.roommanagement

internal class ClearAndReloadAction(
  private val fragment: RoomManagementFragment,
  private val cleaner: ShowcaseManager,
) : () -> Unit {
  override fun invoke() {
    cleaner.finish()
    fragment.viewModel.clearPriceOverrides()
  }
}
