/*
 * Opens the host-rules web page with the user's auth token set as the web token, through
 * IntentHelper and the fragment's context.
 */
package ir.cyvimex.new_room_registration

import app.common.IntentHelper
import app.common.result.UrlBuilder

class OpenHostRulesAction(private val fragment: NewBradaDorFragment) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireContext()
        val url = UrlBuilder("https://www.rentals.example/host-rules")
        url.webToken = fragment.userInfoProvider.getAuthToken().token
        IntentHelper.openUrl(context, url.build())
    }
}
