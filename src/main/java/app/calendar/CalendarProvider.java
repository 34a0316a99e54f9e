/*
 * Builds a new HostingCalendarViewModel on each get. It takes the reservation repository from one
 * delegating provider's source and the room-management repository from the other's. The
 * constructor takes the two providers in (network, data) order but stores each in its own field.
 */
package app.calendar;

import app.lanberel.di.DelegatingGetProvider;
import app.lanberel.di.DelegatingJProvider;

import app.repository.ReservationRepositoryAdapter;
import app.repository.RoomManagementRepositoryAdapter;

import ir.cyvimex.lanberel.HostingCalendarViewModel;

public final class CalendarProvider implements javax.inject.Provider<androidx.lifecycle.ViewModel> {
    public final DelegatingJProvider dataModule;
    public final DelegatingGetProvider networkModule;

    public CalendarProvider(DelegatingGetProvider networkModule, DelegatingJProvider dataModule) {
        this.dataModule = dataModule;
        this.networkModule = networkModule;
    }

    @Override
    public final androidx.lifecycle.ViewModel get() {
        // The reservation repository comes from dataModule's getNetworkStore, and the room
        // repository from networkModule's getSessionStore.
        ReservationRepositoryAdapter reservationRepository = this.dataModule.source.getNetworkStore();
        RoomManagementRepositoryAdapter roomManagementRepository = this.networkModule.source.getSessionStore();
        return new HostingCalendarViewModel(reservationRepository, roomManagementRepository);
    }
}
