package app.di.viewmodel;

import app.citypicker.di.CityPickerProvider;

import app.cityselect.SearchFilterViewModel;

import ig.k_2;
import ig.z_2;

import L6.c_2;

public final class ProviderFactory implements c_2 {
    public final CityPickerProvider provider;

    /**
     * Only the provider is kept. The holder argument is not stored.
     */
    public ProviderFactory(SearchFilterSheetHolder searchFilterSheetHolder, CityPickerProvider provider) {
        this.provider = provider;
    }

    @Override // L6.c_2
    public final Object get() {
        CityPickerProvider provider = this.provider;
        k_2.f(provider, "provider");
        q2.c_2 builder = new q2.c_2();
        // Each get builds a new factory that maps SearchFilterViewModel to an initializer using
        // the provider.
        builder.a(z_2.a(SearchFilterViewModel.class), new ProviderInitializer(provider));
        return builder.b();
    }
}
