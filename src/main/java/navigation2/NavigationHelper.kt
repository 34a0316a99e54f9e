package navigation2

import android.net.Uri
import android.os.Parcel
import android.util.Base64
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import timber.log.Timber

val defaultBuilder: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }

fun buildNavOptions(builder: NavOptionsBuilder.() -> Unit): NavOptions {
    return navOptions { defaultBuilder(); builder() }
}

fun NavController.navigateToUri(
    uri: Uri,
    navOptions: NavOptions = buildNavOptions { },
) {
    val graphLabel = graph.label
    val currentLabel = currentDestination?.label
    Timber.d("navigate by $graphLabel: $currentLabel -> $uri")
    runCatching {
        navigate(uri, navOptions)
    }.exceptionOrNull()?.let { Timber.e(it) }
}

fun NavController.navigateToDirection(
    direction: NavDirections,
    navOptions: NavOptions = buildNavOptions { },
) {
    val currentLabel = currentDestination?.label
    Timber.d("navigate: ${currentLabel} -> ${direction}")
    try {
        navigate(
            direction.actionId,
            direction.arguments,
            navOptions
        )
    } catch (e: IllegalArgumentException) {
        Timber.e(e)
    }
}

fun replaceUrlArg(
    hash: String,
    argName: String,
    value: String,
): String {
    val findResult = "\\{($argName)\\}".toRegex().find(hash)
    if (findResult != null) {
        return hash.replaceRange(findResult.range, value)
    } else {
        Timber.w("couldn't find arg: $argName in the $hash")
        return hash
    }
}

/** The same replacement, called on the link's pattern. */
@JvmName("replaceUrlArgIn")
fun String.replaceUrlArg(argName: String, value: String): String = replaceUrlArg(this, argName, value)

object NavigationHelper {
    /** Opens [uri] on [navController] (navigateToUri's default options). */
    fun navigate(navController: NavController, uri: Uri) = navController.navigateToUri(uri)

    /** Follows [directions] on [navController] (navigateToDirection's default options). */
    fun navigateToDirection(navController: NavController, directions: NavDirections) = navController.navigateToDirection(directions)

    /** The link [url] with the {[argName]} placeholder set to [value]. */
    fun replaceUrlArg(url: String, argName: String, value: String): String = navigation2.replaceUrlArg(url, argName, value)

    /**
     * Opens sign-in and sign-up (the register link, with the payload 1, 1 that its screen reads) on
     * the nearest nav host above [fragment] whose graph holds the link: a tab's graph holds none,
     * the app's main graph does.
     */
    fun navigateToCustomerOnboarding(fragment: Fragment) {
        val parcel = Parcel.obtain()
        parcel.writeInt(1)
        parcel.writeInt(1)
        val extraData = Base64.encodeToString(parcel.marshall(), Base64.URL_SAFE or Base64.NO_WRAP)
        parcel.recycle()
        val link = fragment.requireContext().getString(ir.cyvimex.app.R.string.deep_link_login)
        val uri = Uri.parse(link).buildUpon().appendQueryParameter("extraData", extraData).build()
        val host = generateSequence(fragment.parentFragment) { it.parentFragment }
            .filterIsInstance<NavHostFragment>()
            .firstOrNull { it.navController.graph.hasDeepLink(uri) }
        (host?.navController ?: NavHostFragment.findNavController(fragment)).navigateToUri(uri)
    }
}
