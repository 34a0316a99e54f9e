/*
 * Loads the balance through the wallet repository's getAmenities and, on Success, wraps the
 * entity's credit in Amount as creditBalance; any other result leaves the state unchanged.
 */
package app.profile.ui

import app.common.result.Amount
import app.common.result.Result
import app.model.BalanceEntity
import ir.cyvimex.profile.ProfileViewModel

class FetchBalanceCoroutine(
    private val viewModel: ProfileViewModel
) {

    suspend fun run() {
        val r = viewModel.walletRepository.getAmenities()
        if (r is Result.Success) {
            viewModel.state.value =
                viewModel.state.value.copy(creditBalance = Amount((r.value as BalanceEntity).credit))
        } else if (r is Result.Failure) { }
    }
}
