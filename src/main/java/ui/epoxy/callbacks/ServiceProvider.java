package ui.epoxy.callbacks;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.mapper.ImageAddressHolder2;

import app.repository2.AccountRepository;
import app.repository2.ListingRepository2;

import image.url.ImageUrlProvider;

import ir.cyvimex.citypickers.provincepicker.ProvinceViewModel;

import app.usecase.GetQuickFiltersUseCase;

public final class ServiceProvider implements Factory {
    public final int $id;
    public final Provider provider;

    public ServiceProvider(Provider provider, int id) {
        this.$id = id;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Case 0 has no body and falls through to the final return, so id 0 builds a
        // ProvinceViewModel. Ids other than 0 and 1 take the default branch.
        switch (this.$id) {
            default:{
                return new GetQuickFiltersUseCase((ListingRepository2)this.provider.get());
            }
            case 1: {
                return new ImageAddressHolder2((ImageUrlProvider)this.provider.get());
            }
            case 0:
        }
        // Reached only for id 0. Every branch casts what provider gives differently, so provider
        // must match its id (0: the city picker's Holder, 1: IndexedServiceFactory, else
        // SearchComponent.ConfigProvider).
        return new ProvinceViewModel((AccountRepository)this.provider.get());
    }
}
