package app.mapper;

import L6.Factory;
import app.citypicker.datasource.CityDataSource;
import app.remote.RemoteService;
import app.roommanagement.di.ZensavikViewModelProvider;
import app.roommanagement.di.ViewModelSwitchingProvider;
import holder.SourceHolder;
import image.url.ImageUrlProvider;
import usecase.GetSearchFiltersUseCase;

/**
 * Builds a new object on every get. The index picks the type: 0 gives ProfileImageAddressHolder, 1
 * gives GetSearchFiltersUseCase, and any other value gives SourceHolder.
 */
public final class SwitchedServiceProvider implements Factory {
    public final int $switching_field;
    public final Factory singletonCImpl;

    public SwitchedServiceProvider(
            final Factory singletonCImpl,
            final int $switching_field) {
        this.$switching_field = $switching_field;
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public final Object get() {
        Object obj;
        // Each branch casts singletonCImpl to a different factory type, so the index must match
        // the factory passed in, or get throws ClassCastException.
        switch ($switching_field) {
            default: {
                obj = new SourceHolder((CityDataSource) ((ViewModelSwitchingProvider) this.singletonCImpl).get());
                return obj;
            }
            case 1: {
                obj = new GetSearchFiltersUseCase((RemoteService) ((ZensavikViewModelProvider) this.singletonCImpl).get());
                return obj;
            }
            case 0: {
                obj = new ProfileImageAddressHolder((ImageUrlProvider) ((IndexedServiceFactory) this.singletonCImpl).get());
                return obj;
            }
        }
    }
}
