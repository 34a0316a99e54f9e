package defaultpricing

import app.model.EmptySerializable
import app.common.result.ConsumableEvent
import app.common.result.Result2

/**
 * Prices stay null until known. The fetch result drives the screen, while the update event is null
 * before any submit.
 */
data class DefaultPricingState(
    val basePrice: Double?,
    val weekendPrice: Double?,
    val holidayPrice: Double?,
    val nowruzPrice: Double?,
    val summerPrice: Double?,
    val extraPersonPrice: Double?,
    val fetchDefaultPrices: Result2<EmptySerializable>,
    val updateDefaultPrices: ConsumableEvent<Result2<EmptySerializable>>?,
    // The guests that the base price covers and their price: the default prices' API sends neither, so they stay null.
    val freeGuests: Int? = null,
    val freeGuestPrice: Double? = null,
)
