package searchroutes

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * The search flow's Compose routes' one argument: the step's state, encoded as `NavArgParser` reads it.
 */
object SearchFlowRoutes {
    val extraDataArgument: NamedNavArgument = navArgument("extraData") { type = NavType.StringType }
}
