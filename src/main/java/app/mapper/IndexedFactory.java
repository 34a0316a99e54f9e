package app.mapper;

import app.hosting.mapper.ReviewMapper;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.repository2.BookingRepository;
import app.usecase.GetBookingPreviewUseCase;
import image.url.ImageUrlProvider;

/**
 * index and the provider's real type must match. 0 needs an IndexedServiceFactory, and any other
 * index needs a provider of the BookingRepository. A mismatch throws ClassCastException.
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
                return new ReviewMapper((ImageUrlProvider) ((IndexedServiceFactory) provider).get());
            default:
                return new GetBookingPreviewUseCase((BookingRepository) provider.get());
        }
    }
}
