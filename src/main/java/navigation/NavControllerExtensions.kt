package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections

// Written (they stand nowhere): the older room detail's forms of the navigation helpers.

/** Navigates by [directions] when the current destination allows it; else does nothing. */
fun NavController.navigateSafely(directions: NavDirections) = NavigationUtils.navigateSafely(this, directions)

/** This link template with its `{key}` placeholder filled by [value]. */
fun String.replaceArgument(key: String, value: String): String = NavigationUtils.fillParam(this, key, value)
