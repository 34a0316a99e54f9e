/*
 * Builds a SearchFilterViewModel by taking one instance from the provider and casting it; the
 * creation extras are ignored.
 */
package app.di.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import app.cityselect.SearchFilterViewModel
import app.citypicker.di.ProviderFactory

class ProviderInitializer(
    val provider: ProviderFactory,
) : (CreationExtras) -> SearchFilterViewModel {

    override fun invoke(scope: CreationExtras): SearchFilterViewModel {
        return provider.get() as SearchFilterViewModel
    }

}
