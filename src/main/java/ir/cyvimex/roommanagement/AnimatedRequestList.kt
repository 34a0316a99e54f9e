/*
 * Builds the animated content for a list of room requests, drawing one boxed action section per
 * request that still waits for approval. The section is chosen by the position of the request's
 * type in its enum, and a null list draws nothing.
 */
package ir.cyvimex.roommanagement

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.booking.ContentBox
import app.model.RoomRequest

internal fun AnimatedRequestList(
    fragment: RoomManagementFragment,
): @Composable AnimatedContentScope.(List<RoomRequest>?) -> Unit = { requests ->
    if (requests != null) {
        // Sections are emitted in list order, so the screen follows the order of the requests.
        for (request in requests) {
            val status = request.status
            // Each request type shows its own section, only while it waits for approval
            when (request.type.ordinal) {
                0 -> if (status == RoomRequest.ApprovalState.WaitingForApproval) {
                    ContentBox(RoomManagementSectionContent(fragment, request))
                }

                1 -> if (status == RoomRequest.ApprovalState.WaitingForApproval) {
                    ContentBox(PendingRequestSection(fragment, request))
                }

                2 -> if (status == RoomRequest.ApprovalState.WaitingForApproval) {
                    ContentBox(ApprovalSection(fragment, request))
                }

                else -> Unit
            }
        }
    }
}
