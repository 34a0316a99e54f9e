/*
 * Asks the view model to load the user's referral info again.
 */
package ir.cyvimex.profile.guestreferral

class RetryAction(private val fragment: GuestReferralFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.getUserReferralInfo()
    }
}
