package ir.cyvimex.profile.guestreferral

import ir.cyvimex.common.Error
import utils.toast

/**
 * Shows each error passed to it as a toast from the fragment.
 */
class ToastErrorHandler(private val fragment: GuestReferralFragment) : (Error) -> Unit {
    override fun invoke(error: Error) {
        fragment.toast(error)
    }
}
