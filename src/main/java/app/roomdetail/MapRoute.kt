/*
 * Builds the content of a navigation destination that shows a map at coordinates taken from the
 * back stack entry. The tile source comes from the view model's state holder, and dismissing pops
 * back with navigateUp.
 */
package app.roomdetail

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import map.MapComposables
import roomdetail.RoomDetailV2ViewModel

/**
 * Latitude and longitude are read as strings and parsed. A missing or unparsable value such as
 * "abc" becomes 0.0, while "35.7" becomes 35.7.
 */
internal fun MapRoute(
    viewModel: RoomDetailV2ViewModel,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val state by viewModel.stateHolder.stateFlow.collectAsStateWithLifecycle()
    MapComposables.showMap(
        latitude = entry.arguments?.getString("latitude")?.toDoubleOrNull() ?: 0.0,
        longitude = entry.arguments?.getString("longitude")?.toDoubleOrNull() ?: 0.0,
        tileSource = state.tileSource,
        onDismiss = remember<() -> Unit>(navController) {
            { navController.navigateUp() }
        }
    )
}
