package walletstate

import app.model.BankAccountEntity
import entity.Transaction
import state.LoadState
import state.PagedListState

/** Written (it stands nowhere): the wallet screen's balance card, bank accounts and transactions. */
data class WalletState(
    val balance: LoadState<BalanceCard> = LoadState.Initial,
    val bankAccounts: LoadState<List<BankAccountEntity>> = LoadState.Initial,
    val transactions: PagedListState<Transaction> = PagedListState.Initial(),
)

/** The balance card: its icon, lines, and the balance as the app bar's button shows it ([money]). */
data class BalanceCard(
    val icon: Int,
    val title: String,
    val description: String?,
    val footer: String?,
    val money: String,
)
