/*
 * Implements ReviewRepository over a HostRoomRepository, mostly by passing each call and its
 * arguments straight to a wallet source method and returning its result unchanged. The
 * bank-account members do more. getAddressDetail first reads the existing accounts and removes
 * each one by its accountId before adding. updateBankAccount removes one account and then adds
 * through addBankAccount, which maps the entity's fields onto the source's named parameters. No
 * state is held besides the source, so calls need no particular order.
 */
package app.repository

import app.common.result.Result
import app.hosting.remote.HostRoomRepository
import app.model.BankAccountEntity
import app.model.BookingType
import app.model.PaginationEntity
import app.repository2.ReviewRepository

class WalletRepositoryImpl(private val walletSource: HostRoomRepository) : ReviewRepository {
    override suspend fun getFaq() = walletSource.getTransactionsReport2()
    override suspend fun getRoomTypes() = walletSource.getBanks()
    override suspend fun getCancellationPolicy() = walletSource.getTransactionsReport()
    override suspend fun getHouseRules() = walletSource.getBankAccounts()

    override suspend fun getOffers(rows: PaginationEntity) =
        walletSource.getTransactions(rows)

    override suspend fun getLocationInfo(rows: PaginationEntity) =
        walletSource.getGiftTransactions(rows)

    override suspend fun getAvailability(rows: PaginationEntity) =
        walletSource.getWithdrawRequests(rows)

    override suspend fun getDiscounts(rows: PaginationEntity) =
        walletSource.getOrganizationTransactions(rows)

    override suspend fun getRatings(amount: Double, accountId: Long) =
        walletSource.createWithdrawTicket(amount, accountId)

    override suspend fun getCalendarView(type: BookingType, hotelId: Long?) =
        walletSource.getCalendarView(type, hotelId)

    override suspend fun getNearby(uuid: Double) =
        walletSource.checkJalvaVioEligibility(uuid)

    // Existing bank accounts are cleared before the new one is added
    override suspend fun getAddressDetail(bank_name: String, account_holder_name: String, sheba_number: String, card_number: String, account_number: String, branch_code: String): Result<BankAccountEntity?> {
        val bank = walletSource.getBankAccounts()
        // A failure while listing accounts is returned before anything is removed or added.
        when (bank) {
            is Result.Failure -> return Result.Failure(bank.error)
            is Result.Success -> {
                // Runs once per listed account, in list order, and does not check the results. An
                // empty list removes nothing and goes straight to the add.
                bank.value.forEach { walletSource.clearPending(it.accountId) }
            }
        }
        return walletSource.addBankAccount(
            ownerFirstName = bank_name,
            ownerLastName = account_holder_name,
            bankId = sheba_number,
            shebaNumber = card_number,
            accountNumber = account_number,
            cardNumber = branch_code
        )
    }

    // The API has no edit of an account: the old one is deleted, then the new details are added.
    override suspend fun updateBankAccount(bankAccountId: Long, bankAccountEntity: BankAccountEntity): Result<BankAccountEntity> =
        when (val deleted = walletSource.clearPending(bankAccountId)) {
            is Result.Failure -> Result.Failure(deleted.error)
            is Result.Success -> addBankAccount(bankAccountEntity)
        }

    /**
     * Sends an empty accountNumber and the entity's iban as shebaNumber. A success with a null
     * value falls back to the entity passed in and keeps the message: Success(null, msg) becomes
     * Success(bankAccountEntity, msg). So this method, and updateBankAccount through it, never
     * returns a null account on success.
     */
    override suspend fun addBankAccount(bankAccountEntity: BankAccountEntity): Result<BankAccountEntity> =
        when (val added = walletSource.addBankAccount(
            ownerFirstName = bankAccountEntity.ownerFirstName,
            ownerLastName = bankAccountEntity.ownerLastName,
            bankId = bankAccountEntity.bankId,
            shebaNumber = bankAccountEntity.iban,
            accountNumber = "",
            cardNumber = bankAccountEntity.cardNumber
        )) {
            is Result.Failure -> Result.Failure(added.error)
            is Result.Success -> Result.Success(added.value ?: bankAccountEntity, added.message)
        }

    override suspend fun getWeather(amount: Double, bankAccountId: Long) =
        walletSource.loadDepositInfo(amount, bankAccountId)

    override suspend fun getAmenities() = walletSource.getBalance()
}
