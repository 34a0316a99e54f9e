/*
 * Holds the six default prices, each nullable, as one value.
 */
package defaultpricing

data class DefaultPricingValidator(
    val basePrice: Double?,
    val weekendPrice: Double?,
    val holidayPrice: Double?,
    val nowruzPrice: Double?,
    val summerPrice: Double?,
    val extraPersonPrice: Double?,
)
