/*
 * Holds a marketing message's title, description, discount code and enabled flag; every field is
 * nullable.
 */
package app.marketing

data class MarketingMessage(
    val discountCode: String?,
    val enabled: Boolean?,
    val messageDescription: String?,
    val messageTitle: String?
)
