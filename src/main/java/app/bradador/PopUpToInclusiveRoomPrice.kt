/*
 * Makes the RoomPriceScreen pop inclusive, so back from the cancellation rules skips the price
 * screen.
 */
package app.bradador

import androidx.navigation.PopUpToBuilder

class PopUpToInclusiveRoomPrice : (PopUpToBuilder) -> Unit {
    companion object {
        val instance = PopUpToInclusiveRoomPrice()
    }

    override fun invoke(builder: PopUpToBuilder) {
        builder.apply {
            inclusive = true
        }
    }
}
