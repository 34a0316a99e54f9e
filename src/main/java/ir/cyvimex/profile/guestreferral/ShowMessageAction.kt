/*
 * Copies the given text to the Compose clipboard, then shows a success toast.
 */
package ir.cyvimex.profile.guestreferral

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import ir.cyvimex.profile.R
import app.common.ToastUtils

class ShowMessageAction(
    private val clipboardManager: ClipboardManager,
    private val text: String,
    private val fragment: GuestReferralFragment,
) : () -> Unit {
    override fun invoke() {
        clipboardManager.setText(AnnotatedString(text))
        // with(ToastUtils) brings its showToast extension into scope for the fragment.
        with(ToastUtils) { fragment.showToast(R.string.guest_referral_get_code_success) }
    }
}
