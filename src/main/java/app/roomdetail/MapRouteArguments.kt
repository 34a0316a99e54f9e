package app.roomdetail

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** The map route's latitude, a path segment read as a string (MapRoute parses it). */
internal object LatitudeNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}

/** The map route's longitude, a path segment read as a string (MapRoute parses it). */
internal object LongitudeNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
