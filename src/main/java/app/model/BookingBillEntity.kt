/*
 * Holds a booking's bill amounts, including discount, payment, wallet, gateway and credit usage
 * and its discounts list; markup and cash-back amounts may be null.
 */
package app.model

import app.common.result.UInt

data class BookingBillEntity(
    val discountAmount: UInt,
    val paymentAmount: UInt,
    val walletUsageAmount: UInt,
    val gatewayUsageAmount: UInt,
    val creditUsageAmount: UInt,
    val discountsList: List<DiscountEntity>,
    val markupAmount: UInt?,
    val gatewayTotalMarkupAmount: UInt?,
    val cashBackGiftAmount: UInt?,
)
