/*
 * Builds a gift transactions view model from the container's organization repository.
 */
package navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.composables.GiftTransactionsViewModel
import app.di.AppContainer

internal class ProfileViewModelFactory(
    private val container: AppContainer,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so the unchecked cast holds only when GiftTransactionsViewModel
        // is the requested type.
        return GiftTransactionsViewModel(container.component.organizationRepository()) as T
    }
}
