package navigation2

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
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
