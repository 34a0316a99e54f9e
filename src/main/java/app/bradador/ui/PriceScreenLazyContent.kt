package app.bradador.ui

import androidx.compose.foundation.lazy.LazyListScope

class PriceScreenLazyContent(
    private val state: RoomPriceViewModel,
    private val roomInfo: BedroomAndLivingRoomUiState
) : (LazyListScope) -> Unit {

    /**
     * Items appear in call order, so the calendar card always comes first, followed by the six
     * field items in this fixed order.
     */
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item { RoomPriceComposables.CalendarCard() }
            item(content = PrimaryFieldItem(state = state, roomInfo = roomInfo))
            item(content = SecondaryFieldItem(state = state, roomInfo = roomInfo))
            item(content = TertiaryFieldItem(state = state, roomInfo = roomInfo))
            item(content = QuaternaryFieldItem(state = state, roomInfo = roomInfo))
            item(content = QuinaryFieldItem(state = state, roomInfo = roomInfo))
            item(content = SenaryFieldItem(state = state, roomInfo = roomInfo))
        }
    }
}
