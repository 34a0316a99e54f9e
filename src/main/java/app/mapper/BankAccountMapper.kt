package app.mapper

import app.model.BankAccountEntity
import image.url.ImageUrlProvider
import ir.cyvimex.remote.model.wallet.BankAccountList.Response.BankAccountItem

class BankAccountMapper(val imageAddressMapper: ImageUrlProvider) {
    /**
     * bankIconLink is used when present. Otherwise the icon URL is built from bankType. A missing
     * id becomes -1.
     */
    fun map(account: BankAccountItem) = BankAccountEntity(
        id = account.bankAccountId ?: -1L,
        shabaNumber = account.cardNumber ?: "",
        cardNumber = account.shebaNumber ?: "",
        name = "${account.holderFirstName} ${account.holderLastName}",
        firstName = account.holderFirstName.orEmpty(),
        lastName = account.holderLastName.orEmpty(),
        bankName = account.bankTypeTitle.orEmpty(),
        bankType = account.bankType.orEmpty(),
        bankImage = account.bankIconLink ?: imageAddressMapper.bankIconUrl(account.bankType),
    )
}
