/*
 * Opens the contact-us web page for the signed-in user: the current auth token is set as the URL's
 * web token, and only the part before the query string is logged.
 */
package ir.cyvimex.home

import app.common.result.UrlBuilder
import app.common.IntentHelper.openUrl
import timber.log.Timber

class ContactUsAction(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val context = homeFragment.requireContext()
        val options = homeFragment.appOptions
        val loadUrl = UrlBuilder("https://www.booking.example/contact-us").apply {
            webToken = homeFragment.userInfoProvider.getAuthToken().token
        }.build()
        Timber.d("load: ${loadUrl.substringBefore('?')}")
        openUrl(context, loadUrl)
    }
}
