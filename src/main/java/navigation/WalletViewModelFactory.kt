/*
 * Builds a wallet view model from the container's organization repository.
 */
package navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.card.screen.WalletViewModel
import app.di.AppContainer

internal class WalletViewModelFactory(
    private val container: AppContainer,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, so the cast holds only when WalletViewModel is requested.
        return WalletViewModel(container.component.organizationRepository()) as T
    }
}
