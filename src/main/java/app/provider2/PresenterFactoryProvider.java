package app.provider2;

import Ga.NewRoomRegistrationRepositoryImpl;
import app.domain.wrapper.RepositoryHolder;
import app.remote.RemoteService;
import dagger.internal.Factory;

import app.usecase.SearchRoomsUseCase;

/**
 * Multi-mode factory.
 * Mode 0 builds a SearchRoomsUseCase; any other mode builds a RepositoryHolder.
 */
public final class PresenterFactoryProvider implements Factory {

    public final int kind;
    public final Factory source;

    /**
     * The mode argument is stored in the field named kind.
     */
    public PresenterFactoryProvider(Factory factory, int mode) {
        this.kind = mode;
        this.source = factory;
    }

    @Override
    public Object get() {
        // The source must match the mode. Mode 0 needs an InstantBookingViewModelProvider, and any
        // other mode a ViewModelSwitchingProvider, or the cast fails.
        switch (kind) {
            case 0: {
                return new SearchRoomsUseCase((RemoteService) source.get());
            }
            default: {
                NewRoomRegistrationRepositoryImpl ds = (NewRoomRegistrationRepositoryImpl) source.get();
                return new RepositoryHolder(ds);
            }
        }
    }
}
