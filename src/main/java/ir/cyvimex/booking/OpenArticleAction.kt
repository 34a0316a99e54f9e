/*
 * Opens the booking-conditions article in the app: the article kind is fixed, turned into its URL
 * slug, put into the app's article URL pattern, and the resulting URI is navigated to with the
 * fragment's nav controller.
 */
package ir.cyvimex.booking

import android.net.Uri
import deeplink.ArticleKind
import androidx.navigation.fragment.findNavController
import navigation2.navigateToUri
import navigation2.replaceUrlArg

class OpenArticleAction(private val fragment: BookingFlowFragment) : () -> Unit {
    override fun invoke() {
        val scope = fragment.findNavController()
        // The kind is fixed, so only the first branch below is taken, but the when expression must
        // still cover every kind.
        val kind = ArticleKind.BookingCondition
        val pattern =
            fragment.requireContext().getString(R.string.appArticleUrl)
        // URL slug of the article
        val name = when (kind) {
            ArticleKind.BookingCondition -> "booking-conditions"
            ArticleKind.BradaDorConditions -> "room-registration-conditions"
            ArticleKind.TermsAndConditions -> "terms-and-conditions"
            ArticleKind.HostTermsAndConditions -> "host-terms-and-conditions"
            ArticleKind.ContactUs -> "contact-us"
            ArticleKind.AboutUs -> "about-us"
        }
        // The slug is put into the pattern in place of its "article" argument before the string is
        // parsed as a URI.
        scope.navigateToUri(Uri.parse(replaceUrlArg(pattern, "article", name)))
    }
}
