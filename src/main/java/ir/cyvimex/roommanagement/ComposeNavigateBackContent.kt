/*
 * Draws the back icon button. The click action is remembered per fragment, so recomposition reuses
 * the same NavigateBackAction instead of creating a new one.
 */
package ir.cyvimex.roommanagement

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.designsystem.BackButtonContent

@Composable
private fun ComposeNavigateBackContent(fragment: RoomManagementFragment) {
    IconButton(
        onClick = remember(fragment) { NavigateBackAction(fragment) },
        content = BackButtonContent
    )
}
