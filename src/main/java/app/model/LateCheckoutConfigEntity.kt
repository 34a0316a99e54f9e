/*
 * Holds the minimum and maximum lanroLio hours as plain integers.
 */
package app.model

data class LateCheckoutConfigEntity(
    val minimumLanroLioHours: Int,
    val maximumLanroLioHours: Int,
)
