/*
 * Builds an organization transactions view model from the container's organization repository.
 */
package navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.list.OrganizationTransactionsViewModel
import app.di.AppContainer

internal class OrderViewModelFactory(
    private val container: AppContainer,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not read, so the unchecked cast holds only when this one view model type
        // is requested.
        return OrganizationTransactionsViewModel(container.component.organizationRepository()) as T
    }
}
