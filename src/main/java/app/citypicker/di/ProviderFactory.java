package app.citypicker.di;

import app.citypicker.component.Holder;
import app.mapper.IndexedServiceFactory;
import app.mapper.ListingImageAddressHolder;
import search.result.SearchResultViewModel;
import app.search.filter.SearchViewModelProvider;
import app.search.ui.SearchResultController;

import image.url.ImageUrlProvider;

import ir.cyvimex.citypickers.citypicker.CityViewModel;

public final class ProviderFactory implements L6.c_2 {

    public final L6.f_2 provider;

    public final int type;

    public ProviderFactory(L6.f_2 provider, int type) {
        this.type = type;
        this.provider = provider;
    }

    @Override // L6.c_2
    public final Object get() {
        // type picks both the product and the provider class it expects: 0 needs Holder, 1 needs
        // IndexedServiceFactory, and anything else needs SearchViewModelProvider. A mismatch
        // throws ClassCastException here. Each call builds a new instance.
        switch (this.type) {
            case 0:
                return new CityViewModel(((Holder) this.provider).parent.cityRepository());
            case 1:
                return new ListingImageAddressHolder((ImageUrlProvider) ((IndexedServiceFactory) this.provider).get());
            default:
                return new SearchResultController((SearchResultViewModel) ((SearchViewModelProvider) this.provider).get());
        }
    }
}
