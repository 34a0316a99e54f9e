package ir.cyvimex.dashboard

/** The dashboard's "waiting" button: the host's bookings on their WaitingForApproval tab. */
class WaitingForApprovalOpener(private val fragment: DashboardFragment) : () -> Unit {
    override fun invoke() = DashboardFragment.navigateToTab(fragment, "WaitingForApproval")
}
