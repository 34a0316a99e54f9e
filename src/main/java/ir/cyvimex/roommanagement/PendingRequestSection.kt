/*
 * Draws an action button labelled with a fixed string resource, and a click runs
 * RoomManagementConfirmAction for this request.
 */
package ir.cyvimex.roommanagement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.booking.ActionButton
import app.model.RoomRequest
import app.ui.scope.SectionScope

/**
 * The click handler is remembered per fragment and request, so recompositions reuse it.
 */
internal fun PendingRequestSection(
    fragment: RoomManagementFragment,
    request: RoomRequest,
): @Composable SectionScope.() -> Unit = {
    val text = stringResource(2131887907)
    val onClick = remember(fragment, request) { RoomManagementConfirmAction(fragment, request) }
    ActionButton(text, onClick)
}
