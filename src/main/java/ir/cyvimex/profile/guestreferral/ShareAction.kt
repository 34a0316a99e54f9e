/*
 * Shares text under the given title through IntentHelper. The text is made by passing format to
 * String.format with no arguments.
 */
package ir.cyvimex.profile.guestreferral

import app.common.IntentHelper
import app.common.ShareData

class ShareAction(
    private val title: String,
    private val format: String,
    private val fragment: GuestReferralFragment,
) : () -> Unit {
    override fun invoke() {
        val text = String.format(format)
        IntentHelper.shareText(fragment.requireContext(), ShareData("", title, text))
    }
}
