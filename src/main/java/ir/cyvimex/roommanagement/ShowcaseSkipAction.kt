/*
 * Skipping resets the view model's showcase step to the default before the showcase moves on.
 */
package ir.cyvimex.roommanagement

private class ShowcaseSkipAction(
    private val fragment: RoomManagementFragment,
    private val showcaseManager: ShowcaseManager
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setShowcaseStep(AvailabilityState.DEFAULT_STEP)
        showcaseManager.gotoNextStep()
    }
}
