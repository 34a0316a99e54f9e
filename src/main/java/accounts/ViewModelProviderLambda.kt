package accounts

import app.repository2.ReviewRepository
import ir.cyvimex.bankaccount.BankAccountViewModel
import javax.inject.Provider

/**
 * Builds the bank account screen's view model on the wallet repository that [repository] gives
 * (ValueProvider kind 0). [kind] 0 is the only kind its callers ask for.
 */
class ViewModelProviderLambda(
    private val repository: dagger.internal.Provider<*>,
    private val kind: Int,
) : Provider<BankAccountViewModel> {
    override fun get(): BankAccountViewModel = BankAccountViewModel(repository.get() as ReviewRepository)
}
