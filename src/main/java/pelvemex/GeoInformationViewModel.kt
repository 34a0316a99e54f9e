/*
 * Holds screen state in a mutable state flow and sends registration events through a channel read
 * as a flow, so each event reaches only one collector.
 */
package pelvemex

import androidx.lifecycle.ViewModel
import app.holder.ValueHolder
import app.network.UserInfoProvider
import app.bradador.RoomRegistrationEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class GeoInformationViewModel(
        internal val navigationArgs: ValueHolder,
        userInfoProvider: UserInfoProvider,
) : ViewModel() {

    val uiState = MutableStateFlow(GeoInformationState())

    internal val eventChannel = Channel<RoomRegistrationEvent>()

    val events = eventChannel.receiveAsFlow()

    init {
        // The map style comes from the stored app settings, if there are any.
        val currentState = uiState.value
        // If the user info or its tile source is null, the tile source stays null.
        uiState.value = currentState.copy(tileSource = userInfoProvider.userInfo?.mapTilesSource)
    }
}
