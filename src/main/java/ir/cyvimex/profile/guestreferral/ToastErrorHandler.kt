/*
 * Shows an AppError as a toast through the ToastUtils showError extension on the fragment.
 */
package ir.cyvimex.profile.guestreferral

import app.common.ToastUtils
import app.common.result.AppError

class ToastErrorHandler(private val fragment: GuestReferralFragment) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        with(ToastUtils) { fragment.showError(error) }
    }
}
