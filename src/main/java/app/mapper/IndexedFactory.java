package app.mapper;

import app.booking.di.BookingModule;
import app.holder4.SecondHolder;
import app.inject.Factory;
import app.inject.Provider;
import app.repository2.BookingRepository;
import image.url.ImageUrlProvider;

/**
 * index and the provider's real type must match. 0 needs an IndexedServiceFactory, and any other
 * index needs a BookingModule.RepositoryProvider. A mismatch throws ClassCastException.
 */
public final class IndexedFactory implements Factory {
    public final int index;

    public final Provider provider;

    public IndexedFactory(Provider provider, int index) {
        this.index = index;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                ImageUrlProvider imageUrlProvider = (ImageUrlProvider) ((IndexedServiceFactory) provider).get();
                return new CalendarMapper(imageUrlProvider);
            default:
                BookingRepository bookingRepository = (BookingRepository) ((BookingModule.RepositoryProvider) provider).get();
                return new SecondHolder(bookingRepository);
        }
    }
}
