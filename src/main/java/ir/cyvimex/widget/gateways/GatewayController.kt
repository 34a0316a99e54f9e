/*
 * Builds the Epoxy rows for a gateway picker from a list of GatewayItem, the selected id and an
 * online flag. When the flag is true, only online gateways become GatewayModel rows, and a click
 * passes the gateway id to listener. Otherwise only cards become BankCardModel rows, which have no
 * click handler. Each row is marked selected by comparing its item's id with the given id.
 */
package ir.cyvimex.widget.gateways

import com.airbnb.epoxy.Typed3EpoxyController

class GatewayController(
    val listener: (gatewayId: Long) -> Unit,
) : Typed3EpoxyController<List<GatewayItem>, Long?, Boolean?>() {
    /**
     * A null list builds no rows. A null isOnline is treated like false, so cards are shown.
     */
    override fun buildModels(gateways: List<GatewayItem>?, id: Long?, isOnline: Boolean?) {
        gateways?.let {
            if (isOnline == true) {
                gateways.filterIsInstance<GatewayItem.OnlineGatewayItem>()
                    .forEach { gateway: GatewayItem.OnlineGatewayItem ->
                        GatewayModel()
                            .id("gateway", gateway.id)
                            .title(gateway.title)
                            .productIconUrl(gateway.iconUrl)
                            .selected(gateway.id == id)
                            // two gateways per row once there is more than one
                            .spanSizeOverride { totalSpanCount, _, itemCount ->
                                if (itemCount >= 2) totalSpanCount / 2 else totalSpanCount
                            }
                            .onClick { gatewayId -> listener(gatewayId!!) }
                            .addTo(this)
                    }
            } else {
                // Card rows are keyed by list position, not by card id, so reordering the cards
                // changes their model ids.
                gateways.filterIsInstance<GatewayItem.CardItem>()
                    .forEachIndexed { position: Int, card: GatewayItem.CardItem ->
                        add(
                            BankCardModel()
                                .id("card", position.toLong())
                                .bankIconUrl(card.bankUrl)
                                .bankName(card.bankName)
                                .cardNumber(card.cardNumber)
                                .owner(card.ownerName)
                                .selected(card.id == id)
                        )
                    }
            }
        }
    }
}
