package ir.cyvimex.bradador.domain.entity

import domain.PricingInfo

/**
 * Written (it stands nowhere): the room as the registration summary shows it: its name, the
 * pricing step's status and an optional info text.
 */
data class RoomRegistrationState(
    val room: Room,
    val status: PricingInfo.Status,
    val info: InfoContent? = null,
) {
    data class Room(val name: String?)
}

/** Written: an info block of the summary's hint, a list of items. */
data class InfoContent(val items: List<Item>) {
    sealed class Item {
        data class InfoTextItem(val text: String) : Item()
    }
}
