package app.lanrolio;

import app.chat.ChatStatusMapper;
import app.mapper.BookingStatusMapper;
import app.mapper.ChatBookingMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import image.url.ImageUrlProvider;

/**
 * Kind 1 builds a new ChatBookingMapper from the image URL provider of the service, with its own
 * status mappers. No other kind is bound.
 */
public final class LateCheckoutFactory implements Factory<Object> {
    public final Provider service;
    public final int kind;

    public LateCheckoutFactory(Provider service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 1) {
            return new ChatBookingMapper((ImageUrlProvider) this.service.get(), new BookingStatusMapper(),
                    new ChatStatusMapper());
        }
        throw new AssertionError(kind);
    }
}
