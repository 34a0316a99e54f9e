/*
 * Form state for a room's pricing step: each price is kept as raw text next to its own error flag,
 * alongside the room id, a loading flag and the host's share.
 */
package app.bradador.ui

data class RoomPriceState(
    val roomId: Long? = null,
    val showLoading: Boolean = false,

    val hostShare: Double = 0.0,

    val basePrice: String = "",
    val basePriceError: Boolean = false,

    val weekendPrice: String = "",
    val weekendPriceError: Boolean = false,

    val nowruzPrice: String = "",
    val nowruzPriceError: Boolean = false,

    val summerPrice: String = "",
    val summerPriceError: Boolean = false,

    val holidayPrice: String = "",
    val holidayPriceError: Boolean = false,

    val extraPersonPrice: String = "",
    val extraPersonPriceError: Boolean = false
)
