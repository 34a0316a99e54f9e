package app.calendar;

import app.lanberel.di.DelegatingGetProvider;
import app.lanberel.di.DelegatingJProvider;

import app.repository.ReservationRepositoryAdapter;
import app.repository.RoomManagementRepositoryAdapter;

import ir.cyvimex.lanberel.LanbeRelViewModel;

/**
 * Builds a new LanbeRelViewModel on every get call. Reservations come from the data
 * module's component and room management from the network module's component.
 */
public final class CalendarProvider implements L6.c_2 {
    public final DelegatingJProvider dataModule;
    public final DelegatingGetProvider networkModule;

    public CalendarProvider(DelegatingJProvider dataModule, DelegatingGetProvider networkModule) {
        this.dataModule = dataModule;
        this.networkModule = networkModule;
    }

    @Override
    public final Object get() {
        ReservationRepositoryAdapter reservationRepository = this.dataModule.component.reservationRepository();
        RoomManagementRepositoryAdapter roomManagementRepository = this.networkModule.component.roomManagementRepository();
        return new LanbeRelViewModel(reservationRepository, roomManagementRepository);
    }
}
