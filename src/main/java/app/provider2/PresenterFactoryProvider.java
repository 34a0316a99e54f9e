package app.provider2;

import app.citypicker.datasource.CityDataSource;
import app.domain.wrapper.RepositoryHolder;
import app.remote.RemoteService;
import app.roommanagement.di.ZensavikViewModelProvider;
import app.roommanagement.di.ViewModelSwitchingProvider;

import usecase.SearchRoomsUseCase;

/**
 * Multi-mode factory.
 * Mode 0 builds a SearchRoomsUseCase; any other mode builds a RepositoryHolder.
 */
public final class PresenterFactoryProvider implements L6.c_2 {

    public final int kind;
    public final L6.c_2 source;

    /**
     * The mode argument is stored in the field named kind.
     */
    public PresenterFactoryProvider(L6.c_2 factory, int mode) {
        this.kind = mode;
        this.source = factory;
    }

    @Override
    public Object get() {
        // The source must match the mode. Mode 0 needs an ZensavikViewModelProvider, and any
        // other mode a ViewModelSwitchingProvider, or the cast fails.
        switch (kind) {
            case 0: {
                RemoteService rs = (RemoteService) ((ZensavikViewModelProvider) source).get();
                return new SearchRoomsUseCase(rs);
            }
            default: {
                CityDataSource ds = (CityDataSource) ((ViewModelSwitchingProvider) source).get();
                return new RepositoryHolder(ds);
            }
        }
    }
}
