/*
 * Composable wrapper that shows ContentBox for the single room info given at construction.
 */
package ir.cyvimex.roommanagement

import androidx.compose.runtime.Composable
import app.booking.ContentBox
import app.model.HostRoomManagementInfo

class RoomDetailsSectionLambda(
    private val room: HostRoomManagementInfo,
) {
    @Composable
    fun Content() {
        ContentBox(room)
    }
}
