/*
 * Renders one RoomStateModel as a full-width ListingCard with 8 dp padding, exposed as a
 * composable lambda. A click passes the item's id to the controller listener's onFollowChanged.
 */
package ir.cyvimex.publicprofile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.listing.ListingCard
import app.rooms.model.RoomStateModel

/**
 * Calling invoke inside a composition draws the card.
 */
class SecondaryItemContent(private val item: RoomStateModel, private val controller: PublicProfileController) :
    @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ListingCard(
            model = item,
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            onClick = {
                controller.listener.onFollowChanged(item.id)
            }
        )
    }
}
