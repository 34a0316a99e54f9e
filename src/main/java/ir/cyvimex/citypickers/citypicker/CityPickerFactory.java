/*
 * Supplies the city picker's ViewModel factory, building a new CityViewModel.Factory on each get
 * call from the stored ProviderFactory.
 */
package ir.cyvimex.citypickers.citypicker;

import app.citypicker.di.ProviderFactory;

public final class CityPickerFactory implements dagger.internal.Factory {
    public final ProviderFactory provider;

    public CityPickerFactory(ProviderFactory providerFactory) {
        this.provider = providerFactory;
    }

    @Override
    public final Object get() {
        return new CityViewModel.Factory(this.provider);
    }
}
