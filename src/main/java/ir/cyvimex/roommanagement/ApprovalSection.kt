/*
 * Draws an action button labelled with a fixed string resource, and a click runs ReloadRoomAction
 * for this request.
 */
package ir.cyvimex.roommanagement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.booking.ActionButton
import app.model.RoomRequest
import app.ui.scope.SectionScope

internal fun ApprovalSection(
    fragment: RoomManagementFragment,
    request: RoomRequest,
): @Composable SectionScope.() -> Unit = {
    val text = stringResource(2131887920)
    val onClick = remember(fragment, request) { ReloadRoomAction(fragment, request) }
    ActionButton(text, onClick)
}
