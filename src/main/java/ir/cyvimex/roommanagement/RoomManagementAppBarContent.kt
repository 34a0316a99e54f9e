/*
 * Builds the action buttons of the room management top bar inside the given RowScope. A text
 * button shows a snackbar through ShowSnackbarAction. Its layout position goes to
 * GuideSelectedHandler, which is built on the ShowcaseManager, so the guide can point at it. An
 * icon button with the same click action is composed only when the remembered flag is true.
 */
package ir.cyvimex.roommanagement

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import app.composables.RoomManagementSingletons
import app.theme.LocalAppColors
import androidx.compose.material.TextButton as AppTextButton

class RoomManagementAppBarContent(
    private val fragment: RoomManagementFragment,
    private val viewModel: ShowcaseManager,
) {

    @Composable
    fun invoke(appBar: RowScope) {
        AppTextButton(
            onClick = ShowSnackbarAction(fragment),
            modifier = Modifier.onGloballyPositioned(GuideSelectedHandler(viewModel)),
            colors = ButtonDefaults.textButtonColors(contentColor = LocalAppColors.current.primary),
            content = RoomManagementSingletons.buttonContent,
        )
        // remember runs this block only on the first composition, so appOption is read once and
        // not on every recomposition.
        val showIconAction = remember {
            // reading appOption fails fast while it is not initialized yet
            fragment.appOption
            false
        }
        if (showIconAction) {
            IconButton(
                onClick = ShowSnackbarAction(fragment),
                content = RoomManagementSingletons.iconContent,
            )
        }
    }

}
