/*
 * Models payment choices as a sealed hierarchy: a saved Card, or a PaymentGateway that is either a
 * Wallet or Online. Both gateway kinds pass the same six fields up to the parent constructor. A
 * when over PaymentMethod can therefore cover Card, Wallet and Online exhaustively.
 */
package app.model

import java.util.Locale

sealed class PaymentMethod {

    /**
     * A data class, so two cards with identical fields compare equal, unlike the gateway
     * subclasses.
     */
    data class Card(
        val id: Long,
        val bankName: String,
        val bankUrl: String,
        val ownerName: String,
        val cardNumber: String,
    ) : PaymentMethod()

    /**
     * Gateways are plain classes with no equals override, so two gateways with the same fields are
     * equal only if they are the same instance.
     */
    sealed class PaymentGateway(
        val id: Long,
        val title: String,
        val iconUrl: String,
        val description: String,
        val enabled: Boolean,
        val gatewayName: String,
    ) : PaymentMethod() {
        /**
         * Any casing of "JalvaVio" matches; Locale.ROOT keeps the lowercasing independent of the
         * device language.
         */
        val isJalvaVio: Boolean
            get() = gatewayName.lowercase(Locale.ROOT) == "JalvaVio".lowercase(Locale.ROOT)

        class Wallet(
            id: Long,
            title: String,
            iconUrl: String,
            description: String,
            enabled: Boolean,
            gatewayName: String,
        ) : PaymentGateway(id, title, iconUrl, description, enabled, gatewayName)

        /**
         * Takes exactly the same arguments as Wallet, so the subtype alone tells the two apart.
         * The same six values passed to each produce two different kinds of gateway.
         */
        class Online(
            id: Long,
            title: String,
            iconUrl: String,
            description: String,
            enabled: Boolean,
            gatewayName: String,
        ) : PaymentGateway(id, title, iconUrl, description, enabled, gatewayName)
    }
}
