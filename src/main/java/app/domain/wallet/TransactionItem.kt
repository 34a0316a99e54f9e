package app.domain.wallet

import app.common.result.UInt

/**
 * One row of the wallet's transaction report: a gift card or cashback credit, or a booking's
 * charge. amount is null when the server sent none.
 */
data class TransactionItem(
    val id: Int,
    val title: String?,
    val amount: UInt?,
    val bookingId: Int?,
    val description: String?,
    val expireDate: String?,
    val expireDatePersian: String?,
    val giftCardCode: String?,
    val hasExpireDate: Boolean?,
    val isCashback: Boolean?,
    val isGiftCard: Boolean?,
)
