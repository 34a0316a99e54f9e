/*
 * Shows the room's DetailCard with the color from viewState and reports the card's layout position
 * to the ShowcaseManager. It then calls S1_2.a with a 12.dp height modifier below the card.
 */
package ir.cyvimex.roommanagement

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.S1_2
import app.booking.DetailCard
import app.model.HostRoomManagementInfo

class RoomSectionLambda(
    private val viewState: MutableState<AvailabilityState>,
    private val room: HostRoomManagementInfo,
    private val onRoomAction: ShowcaseManager,
) {
    @Composable
    fun Content() {
        DetailCard(
            viewState.value.color,
            room,
            Modifier.onGloballyPositioned(
                remember(onRoomAction) { DetailCardPositionListener(onRoomAction) }
            )
        )

        S1_2.a(currentComposer, Modifier.height(12.dp))
    }
}
