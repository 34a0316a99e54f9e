/*
 * Immutable snapshot of the wallet screen. Each remote load is a Result2 that starts Empty,
 * transactions are paged, and errors and add-card messages are wrapped in ConsumableEvent. As a
 * data class it can be changed with copy, and the no-argument constructor gives the starting
 * value.
 */
package app.card.screen

import app.bankcard.model.AddBankCardError
import app.bankcard.model.BankCardInfo
import app.bankcard.model.IncreaseCredit
import app.bankcard.model.WithdrawMoney
import app.common.result.AppError
import app.common.result.ConsumableEvent
import app.common.result.PagedState
import app.common.result.Result2
import app.model.BalanceEntity
import app.model.BankAccountEntity
import app.model.BankEntity
import app.model.DepositEntity
import app.model.PaymentMethod
import ir.cyvimex.remote.model.wallet.TransactionList.Response.TransactionItem as Transaction
import app.model.WithdrawResult

data class WalletV2State(
    val userBankAccountInfo: Result2<BankAccountEntity>,
    val gateways: Result2<List<PaymentMethod.PaymentGateway.Online>>,
    val newBankAccountInfo: BankCardInfo?,
    val balance: BalanceEntity?,
    val error: ConsumableEvent<AppError>?,
    val transactions: PagedState<Transaction>,
    val banks: Result2<List<BankEntity>>,
    val addBankCardError: AddBankCardError,
    val depositResult: Result2<DepositEntity>,
    val increaseDepositError: String?,
    val increaseCreditData: IncreaseCredit,
    val withdrawMoneyData: WithdrawMoney,
    val withdrawResult: Result2<WithdrawResult>,
    val addBankCardMessage: ConsumableEvent<String>? = null,
) {
    /**
     * Arguments are positional except transactions, which is named but sits in its own slot, so
     * the later positional arguments stay valid. newBankAccountInfo starts as a card with empty
     * fields rather than null. Any transaction with a null transactionId resolves to id 0L, so
     * several such items share that id.
     */
    constructor() : this(
        Result2.Empty,
        Result2.Empty,
        BankCardInfo(BankEntity("", "", ""), "", "", "", ""),
        null,
        null,
        transactions = PagedState.InitialState<Transaction>(idResolver = { it.transactionId ?: 0L }),
        Result2.Empty,
        AddBankCardError(),
        Result2.Empty,
        null,
        IncreaseCredit(null, null, null, null),
        WithdrawMoney(null, null),
        Result2.Empty
    )
}
