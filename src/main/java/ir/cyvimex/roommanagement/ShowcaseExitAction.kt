package ir.cyvimex.roommanagement

/**
 * Showcase exit callback that ends the tour, then clears the view model's price overrides.
 */
private class ShowcaseExitAction(
    private val fragment: RoomManagementFragment,
    private val showcaseManager: ShowcaseManager
) : () -> Unit {
    override fun invoke() {
        showcaseManager.finish()
        fragment.viewModel.clearPriceOverrides()
    }
}
