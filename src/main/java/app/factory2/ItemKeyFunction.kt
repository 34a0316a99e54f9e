/*
 * Gives each RoomItem a key for the lazy list: room_ or guest_ followed by the item's index, or a
 * fixed key for the Placeholder and the Separator. A room image with index 2 gets room_2.
 */
package app.factory2

object ItemKeyFunction : Function1<RoomItem, Any> {
    override fun invoke(item: RoomItem): Any {
        val key =
            if (item !is RoomItem.RoomImage) {
                if (item !is RoomItem.GuestItem) {
                    if (item == RoomItem.Placeholder) {
                        "room_header"
                    } else {
                        if (item != RoomItem.Separator) {
                            // Any other RoomItem value throws NoWhenBranchMatchedException.
                            throw NoWhenBranchMatchedException()
                        }
                        "guest_header"
                    }
                } else {
                    "guest_${item.index}"
                }
            } else {
                "room_${item.index}"
            }
        return key
    }

}
