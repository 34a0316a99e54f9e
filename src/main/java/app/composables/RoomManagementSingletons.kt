package app.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R

/**
 * The room management top bar's fixed contents (`RoomManagementAppBarContent`): the guides
 * button's label and the icon of its icon button.
 */
object RoomManagementSingletons {

    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.room_management_guides))
    }

    val iconContent: @Composable () -> Unit = {
        Icon(Icons.Outlined.Info, contentDescription = stringResource(R.string.room_management_guides))
    }
}
