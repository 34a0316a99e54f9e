/*
 * Converts one remote wallet bank-account item into a BankAccountEntity and replaces each missing
 * field with a fallback value.
 */
package app.mapper

import app.model.BankAccountEntity
import image.url.ImageUrlProvider
import ir.cyvimex.remote.model.wallet.BankAccountList.Response.BankAccountItem

class BankAccountMapper(val imageAddressMapper: ImageUrlProvider) {
    /**
     * A missing id becomes -1 and missing text fields become empty strings. The bank icon keeps
     * the link sent by the server and asks imageAddressMapper to build one from bankType only when
     * that link is null.
     */
    fun map(account: BankAccountItem) = BankAccountEntity(
        accountId = account.bankAccountId ?: -1L,
        iban = account.shebaNumber ?: "",
        cardNumber = account.cardNumber ?: "",
        ownerFullName = "${account.holderFirstName} ${account.holderLastName}",
        ownerFirstName = account.holderFirstName.orEmpty(),
        ownerLastName = account.holderLastName.orEmpty(),
        bankName = account.bankTypeTitle.orEmpty(),
        bankId = account.bankType.orEmpty(),
        bankIconUrl = account.bankIconLink ?: imageAddressMapper.bankIconUrl(account.bankType),
    )
}
