package app.mapper;

import app.holders2.CurrencyHolder;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.repository2.BookingRepository;
import image.url.ImageUrlProvider;

/**
 * index and the provider's real type must match. 0 needs an IndexedServiceFactory and gives an
 * ImageStateMapper with a fresh RoomStateMapper. Any other index needs a provider of the
 * BookingRepository.
 */
public final class IndexedRepositoryFactory implements Factory {
    public final int index;

    public final Provider provider;

    public IndexedRepositoryFactory(Provider provider, int index) {
        this.index = index;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                RoomStateMapper roomStateMapper = new RoomStateMapper();
                return new ImageStateMapper(roomStateMapper, (ImageUrlProvider) ((IndexedServiceFactory) provider).get());
            default:
                return new CurrencyHolder((BookingRepository) provider.get());
        }
    }
}
