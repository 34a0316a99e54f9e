package navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Written (it stands nowhere): the wallet screen's navigation helpers. */
object NavigationUtils {
    /** Opens the screen that the app's graphs give [uri] as a deep link. */
    fun navigateDeepLink(navController: NavController, uri: Uri) = navController.navigate(uri)

    /** Navigates by [directions] when the current destination allows it; else does nothing. */
    fun navigateSafely(navController: NavController, directions: NavDirections) =
        navutil.NavigationUtils.navigateSafely(navController, directions)

    /** [template] with its `{key}` placeholder filled by [value]. */
    fun fillParam(template: String, key: String, value: String): String = template.replace("{$key}", value)
}
