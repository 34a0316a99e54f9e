package navutil

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/** Written (it stands nowhere): the registration's navigation helpers. */
object NavigationUtils {
    /** Navigates by [directions] when the current destination holds its action; else does nothing. */
    fun navigateSafely(navController: NavController, directions: NavDirections) {
        val current = navController.currentDestination ?: return
        if (current.getAction(directions.actionId) != null || navController.graph.findNode(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }

    fun navigateToDeepLink(navController: NavController, uri: Uri, navOptions: NavOptions) =
        navController.navigate(uri, navOptions)

    /** [link] with the query parameter [key]=[value] added. */
    fun appendQueryParameter(link: String, key: String, value: String): String =
        Uri.parse(link).buildUpon().appendQueryParameter(key, value).build().toString()
}

/** Navigates by [directions] when the current destination allows it (see [NavigationUtils.navigateSafely]). */
fun NavController.safeNavigate(directions: NavDirections) = NavigationUtils.navigateSafely(this, directions)
