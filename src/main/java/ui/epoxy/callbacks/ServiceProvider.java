package ui.epoxy.callbacks;

import L6.c_2;
import L6.f_2;

import app.mapper.ImageAddressHolder2;
import app.mapper.IndexedServiceFactory;

import app.search2.SearchComponent;

import app.repository2.AccountRepository;
import app.repository2.ListingRepository2;

import image.url.ImageUrlProvider;

import ir.cyvimex.citypickers.provincepicker.ProvinceViewModel;

import me.GetQuickFiltersUseCase;

public final class ServiceProvider implements c_2 {
    public final int $id;
    public final f_2 provider;

    public ServiceProvider(f_2 provider, int id) {
        this.$id = id;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Case 0 has no body and falls through to the final return, so id 0 builds a
        // ProvinceViewModel. Ids other than 0 and 1 take the default branch.
        switch (this.$id) {
            default:{
                return new GetQuickFiltersUseCase((ListingRepository2)((SearchComponent.ConfigProvider)this.provider).get());
            }
            case 1: {
                return new ImageAddressHolder2((ImageUrlProvider)((IndexedServiceFactory)this.provider).get());
            }
            case 0:
        }
        // Reached only for id 0. Every branch casts provider differently, so provider must match
        // its id.
        return new ProvinceViewModel((AccountRepository)this.provider.get());
    }
}
