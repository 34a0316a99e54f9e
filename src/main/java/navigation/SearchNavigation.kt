package navigation

import android.content.Context
import androidx.navigation.NavDeepLinkRequest
import app.deeplink.PlpScreen

/**
 * Written (it stands nowhere): the older explore tab's way to the search screen, by its link; a
 * query searches that text.
 */
class SearchNavigation(private val args: Args) {
    data class Args(val query: String?, val shouldFocusToSearchBox: Boolean = false)

    fun toRequest(context: Context): NavDeepLinkRequest = NavDeepLinkRequest.Builder.fromUri(
        PlpScreen(PlpScreen.SearchRequest(landing = args.query?.let { PlpScreen.SearchRequest.LandingType.SearchLanding(it) }))
            .toUri(context)
    ).build()
}
