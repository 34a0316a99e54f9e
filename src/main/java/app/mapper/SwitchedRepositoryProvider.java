/*
 * Dagger factory choosing by its construction index between two objects built on the
 * ImageUrlProvider from the IndexedServiceFactory. Index 0 creates a BookingTicketDetailMapper
 * with new ChatStatusMapper and BookingStatusMapper instances; any other index creates an
 * ImageAddressHolder.
 */
package app.mapper;

import app.address.ImageAddressHolder;
import dagger.internal.Factory;
import app.chat.ChatStatusMapper;
import image.url.ImageUrlProvider;

public final class SwitchedRepositoryProvider implements Factory {
    public final int $switching_field;
    public final IndexedServiceFactory service;

    public SwitchedRepositoryProvider(final IndexedServiceFactory ref, final int $switching_field) {
        this.$switching_field = $switching_field;
        this.service = ref;
    }

    @Override
    public final Object get() {
        Object obj;
        switch ($switching_field) {
            default: {
                obj = new ImageAddressHolder((ImageUrlProvider) this.service.get());
                return obj;
            }
            case 0: {
                // The factory is asked for the ImageUrlProvider again on every call.
                BookingTicketDetailMapper mapper = new BookingTicketDetailMapper(
                        new ChatStatusMapper(), new BookingStatusMapper(),
                        (ImageUrlProvider)this.service.get());
                return mapper;
            }
        }
    }
}
