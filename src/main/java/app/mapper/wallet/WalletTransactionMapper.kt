/*
 * Converts a remote transactions report response into domain TransactionItem values, copying every
 * field as it is except id and amount.
 */
package app.mapper.wallet

import app.common.result.UInt
import app.domain.wallet.TransactionItem
import app.theme.toIntSafe
import ir.cyvimex.remote.model.wallet.TransactionsReport

object WalletTransactionMapper {

    fun toTransactionItems(model: TransactionsReport.Response): List<TransactionItem> {
        // A null transaction list yields an empty list instead of an error.
        val items = model.transaction ?: return emptyList()
        // A null id becomes 0. A null amount stays null; otherwise it goes through toIntSafe, then
        // toInt, then into UInt.
        return items.map { data ->
            TransactionItem(
                id = data.id ?: 0,
                title = data.title,
                amount = data.amount?.let { UInt(toIntSafe(it).toInt()) },
                bookingId = data.bookingId,
                description = data.description,
                expireDate = data.expireDate,
                expireDatePersian = data.expireDatePersian,
                giftCardCode = data.giftCardCode,
                hasExpireDate = data.hasExpireDate,
                isCashback = data.isCashback,
                isGiftCard = data.isGiftCard,
            )
        }
    }
}
