/*
 * Builds a new HostingsViewModel on each get call from two repositories taken from the two
 * ModelSwitchingProvider instances.
 */
package app.hosting;

import app.repository.ReservationRepositoryAdapter;
import app.repository.RoomManagementRepositoryAdapter;
import app.roommanagement.di.ModelSwitchingProvider;

public final class ProviderFactory implements javax.inject.Provider<HostingsViewModel> {
    public final ModelSwitchingProvider appComponent;
    public final ModelSwitchingProvider featureComponent;

    public ProviderFactory(ModelSwitchingProvider modelSwitchingProvider, ModelSwitchingProvider scopedProvider) {
        this.appComponent = modelSwitchingProvider;
        this.featureComponent = scopedProvider;
    }

    @Override
    public final HostingsViewModel get() {
        // Argument order matters: the first provider must yield a ReservationRepositoryAdapter and
        // the second a RoomManagementRepositoryAdapter, or get throws ClassCastException.
        ReservationRepositoryAdapter reservationRepository = (ReservationRepositoryAdapter) this.appComponent.get();
        return new HostingsViewModel(reservationRepository, (RoomManagementRepositoryAdapter) this.featureComponent.get());
    }
}
