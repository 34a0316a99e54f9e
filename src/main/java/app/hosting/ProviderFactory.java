package app.hosting;

import app.inject.binding.ScopedProvider;
import app.repository.ReservationRepositoryAdapter;
import app.repository.RoomManagementRepositoryAdapter;
import app.roommanagement.di.ModelSwitchingProvider;

public final class ProviderFactory implements L6.c_2 {
    public final ModelSwitchingProvider appComponent;
    public final ScopedProvider featureComponent;

    public ProviderFactory(ModelSwitchingProvider modelSwitchingProvider, ScopedProvider scopedProvider) {
        this.appComponent = modelSwitchingProvider;
        this.featureComponent = scopedProvider;
    }

    @Override // L6.c_2
    public final Object get() {
        ReservationRepositoryAdapter reservationRepository = this.appComponent.source.reservationRepository();
        RoomManagementRepositoryAdapter roomManagementRepository = this.featureComponent.module.roomManagementRepository();
        return new HostingsViewModel(reservationRepository, roomManagementRepository);
    }
}
