/*
 * Groups several balance amounts, some as Double and some as UInt, with the time of their last
 * update.
 */
package app.model

import app.common.result.UInt
import java.util.Date

data class BalanceEntity(
    val totalBalance: Double,
    val withdrawableBalance: Double,
    val blockedBalance: Double,
    val giftBalance: Double,
    val giftBalancePrice: UInt,
    val organizationBalance: UInt,
    val lastUpdate: Date,
    val credit: UInt,
)
