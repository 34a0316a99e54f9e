/*
 * Defines the two kinds of entry GatewayController can show: an online payment gateway and a saved
 * bank card. Each carries a Long id that the controller compares against the selected id.
 */
package ir.cyvimex.widget.gateways

sealed class GatewayItem {
    data class OnlineGatewayItem(
        /**
         * Stable id
         */
        val id: Long,

        /**
         * Gateway title
         */
        val title: String,

        /**
         * Gateway icon url
         */
        val iconUrl: String,
    ) : GatewayItem() {
        /**
         * Replaces the generated string with the name OnlineGateway. Equality and hashing still
         * come from the data class and use all three properties.
         */
        override fun toString(): String {
            return "OnlineGateway(id=$id, title=$title, iconUrl=$iconUrl)"
        }
    }

    data class CardItem(
        /**
         * Stable id
         */
        val id: Long,

        /**
         * Bank title
         */
        val bankName: String,

        /**
         * Bank icon url
         */
        val bankUrl: String,

        /**
         * Card owner
         */
        val ownerName: String,

        /**
         * Card number
         */
        val cardNumber: String,
    ) : GatewayItem() {
        /**
         * Prints every field under the name Card, including the owner and the card number.
         */
        override fun toString(): String {
            return "Card(id=$id, bankName=$bankName, bankUrl=$bankUrl, ownerName=$ownerName, cardNumber=$cardNumber)"
        }
    }
}
