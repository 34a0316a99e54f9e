/*
 * get builds a network-facing object whose type is chosen by kind, and it reads source on every
 * call. For kind 0, source must be an AppComponent.ProfileProvider that yields a Retrofit, which
 * creates a RoomPdpService. Any other kind needs an ApiServiceProvider, whose BookingApi is
 * wrapped in a new BookingPreviewRepositoryImpl. StoreProvider casts this result to
 * SuspendableAction.
 */
package app.provider2;

import app.di.component.AppComponent;

import booking.api.BookingApi;
import booking.preview.repository.BookingPreviewRepositoryImpl;

import retrofit2.Retrofit;

import roomdetail.network.RoomPdpService;

/**
 * Provider that builds either the room details service (kind 0) or the booking preview
 * repository (any other kind) from its source.
 */
public final class NetworkProvider implements L6.c_2 {

    public final int kind;
    public final L6.f_2 source;

    public NetworkProvider(L6.f_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        // source's runtime type must match the branch taken, or its cast throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                Object anyService = ((Retrofit) ((AppComponent.ProfileProvider) source).get())
                        .create(RoomPdpService.class);
                ig.k_2.e(anyService, "create(...)");
                return (RoomPdpService) anyService;
            }
            default: {
                BookingApi api = (BookingApi) ((ApiServiceProvider) source).get();
                return new BookingPreviewRepositoryImpl(api);
            }
        }
    }
}
