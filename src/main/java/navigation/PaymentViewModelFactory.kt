/*
 * Builds a payment queue view model from the container's organization repository.
 */
package navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.search.results.PaymentQueueViewModel
import app.di.AppContainer

internal class PaymentViewModelFactory(
    private val container: AppContainer,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so the unchecked cast holds only when a PaymentQueueViewModel is
        // requested.
        return PaymentQueueViewModel(container.component.organizationRepository()) as T
    }
}
