package picker

import app.repository2.ReviewRepository
import ir.cyvimex.bankaccount.bankpicker.BankPickerViewModel
import javax.inject.Provider

/**
 * Builds the bank picker's view model on the wallet repository that [repository] gives
 * (ValueProvider kind 0). [kind] 0 is the only kind its callers ask for.
 */
class BankPickerViewModelProvider(
    private val repository: dagger.internal.Provider<*>,
    private val kind: Int,
) : Provider<BankPickerViewModel> {
    override fun get(): BankPickerViewModel = BankPickerViewModel(repository.get() as ReviewRepository)
}
