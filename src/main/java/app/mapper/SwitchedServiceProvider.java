package app.mapper;

import dagger.internal.Factory;
import Ga.NewRoomRegistrationRepositoryImpl;
import app.remote.RemoteService;
import holder.SourceHolder;
import image.url.ImageUrlProvider;
import app.usecase.GetSearchFiltersUseCase;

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
        // Each branch casts what singletonCImpl gives to a different type, so the index must match
        // the factory passed in (0: IndexedServiceFactory, 1: InstantBookingViewModelProvider, else
        // ViewModelSwitchingProvider), or get throws ClassCastException.
        switch ($switching_field) {
            default: {
                obj = new SourceHolder((NewRoomRegistrationRepositoryImpl) this.singletonCImpl.get());
                return obj;
            }
            case 1: {
                obj = new GetSearchFiltersUseCase((RemoteService) this.singletonCImpl.get());
                return obj;
            }
            case 0: {
                obj = new ProfileImageAddressHolder((ImageUrlProvider) this.singletonCImpl.get());
                return obj;
            }
        }
    }
}
