/*
 * Composes the room management top app bar from three parts: a title from
 * RoomManagementSingletons, a navigation icon and the action row. The icon and the action row are
 * built again on each composition from the same fragment and ShowcaseManager.
 */
package ir.cyvimex.roommanagement

import androidx.compose.foundation.ScrollState
import androidx.compose.material.AppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.composables.RoomManagementSingletons
import app.ui2.OtgTopAppBar

class RoomManagementContentLayout(
    private val sheetState: ScrollState,
    private val fragment: RoomManagementFragment,
    private val viewModel: ShowcaseManager,
) {

    @Composable
    fun invoke() {
        // the bar only casts a shadow once the content has been scrolled
        val elevation = if (sheetState.value > 0) AppBarDefaults.TopAppBarElevation else 0.dp
        OtgTopAppBar(
            title = RoomManagementSingletons.title,
            navigationIcon = { RoomManagementNavigationIcon(fragment).invoke() },
            actions = { RoomManagementAppBarContent(fragment, viewModel).invoke(this) },
            elevation = elevation,
        )
    }

}
