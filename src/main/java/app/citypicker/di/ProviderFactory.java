package app.citypicker.di;

import app.citypicker.component.Holder;
import app.mapper.ListingImageAddressHolder;
import app.cityselect.SearchFilterViewModel;
import search.result.SearchResultViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import image.url.ImageUrlProvider;

import ir.cyvimex.citypickers.citypicker.CityViewModel;

public final class ProviderFactory implements Factory {

    public final Provider provider;

    public final int type;

    public ProviderFactory(Provider provider, int type) {
        this.type = type;
        this.provider = provider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        // type picks both the product and the provider class it expects: 0 needs Holder, 1 needs
        // IndexedServiceFactory, and anything else needs app.search.filter.SearchViewModelProvider.
        // A mismatch throws ClassCastException here. Each call builds a new instance.
        switch (this.type) {
            case 0:
                return new CityViewModel(((Holder) this.provider).parent.getPreferences());
            case 1:
                return new ListingImageAddressHolder((ImageUrlProvider) this.provider.get());
            default:
                return new SearchFilterViewModel((SearchResultViewModel) this.provider.get());
        }
    }
}
