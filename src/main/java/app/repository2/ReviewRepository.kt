/*
 * Declares suspending calls that each return a Result. As the result types show, they mostly deal
 * with balances, bank accounts, transactions, deposits, withdrawals and payment gateways. Paged
 * calls take a PaginationEntity. Bank account changes go through addBankAccount for a new account
 * and updateBankAccount for an existing one by id.
 */
package app.repository2

import app.common.result.Result
import app.domain.wallet.TransactionItem
import app.model.BalanceEntity
import app.model.BankAccountEntity
import app.model.BankEntity
import app.model.BookingType
import app.model.DepositEntity
import app.model.PaginationEntity
import app.model.PaymentMethod
import app.model.WithdrawResult
import app.ui.composables.TransactionReport
import ir.cyvimex.remote.model.wallet.TransactionList
import jalvavio.JalvaVioEligible

interface ReviewRepository {
    suspend fun getAmenities(): Result<BalanceEntity>
    suspend fun getHouseRules(): Result<List<BankAccountEntity>>
    suspend fun getNearby(radius: Double): Result<JalvaVioEligible>
    suspend fun getRatings(latitude: Double, id: Long): Result<WithdrawResult>
    suspend fun getLocationInfo(id: PaginationEntity): Result<List<TransactionReport>>
    /**
     * getCancellationPolicy and getFaq use app.domain.wallet.TransactionItem, while getOffers uses
     * the remote TransactionList.Response.TransactionItem, so the two lists are not
     * interchangeable.
     */
    suspend fun getCancellationPolicy(): Result<List<TransactionItem>>
    suspend fun getWeather(amount: Double, walletId: Long): Result<DepositEntity>
    suspend fun getRoomTypes(): Result<List<BankEntity>>
    suspend fun getAvailability(id: PaginationEntity): Result<List<WithdrawResult>>
    suspend fun getOffers(pagination: PaginationEntity): Result<List<TransactionList.Response.TransactionItem>>
    /**
     * token (the booking id) may be null; paymentMethodInt is required.
     */
    suspend fun getCalendarView(
        paymentMethodInt: BookingType,
        token: Long?
    ): Result<List<PaymentMethod.PaymentGateway>>
    /**
     * All six address parts are required Strings, yet the wrapped BankAccountEntity may be null,
     * so a success can carry no account.
     */
    suspend fun getAddressDetail(
        city: String,
        route: String,
        street: String,
        region: String,
        n: String,
        address: String
    ): Result<BankAccountEntity?>
    suspend fun getDiscounts(id: PaginationEntity): Result<List<TransactionReport>>
    /** Replaces the account [bankAccountId] with [bankAccountEntity]'s details. */
    suspend fun updateBankAccount(bankAccountId: Long, bankAccountEntity: BankAccountEntity): Result<BankAccountEntity>
    /** Adds [bankAccountEntity] as a new account. */
    suspend fun addBankAccount(bankAccountEntity: BankAccountEntity): Result<BankAccountEntity>
    suspend fun getFaq(): Result<List<TransactionItem>>
}
