/*
 * Sends a back press to the activity, or does nothing when the fragment is detached.
 */
package ir.cyvimex.profile.guestreferral

class BackPressAction(private val fragment: GuestReferralFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
