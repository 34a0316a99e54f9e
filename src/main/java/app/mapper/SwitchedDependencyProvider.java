/*
 * Dagger factory choosing by its construction index between two mappers that share the
 * ImageUrlProvider from the IndexedServiceFactory. Index 0 builds a BookingMapperBundle from that
 * provider and new booking status, cancellation, discount list, chat status and cashback mappers;
 * any other index builds a UserProfileMapper with new EmptyPlaceholder and PlaceholderMapperModule
 * instances.
 */
package app.mapper;

import dagger.internal.Factory;
import app.chat.ChatStatusMapper;
import image.url.ImageUrlProvider;

public final class SwitchedDependencyProvider implements Factory {
    public final int $switching_field;
    public final IndexedServiceFactory service;

    public SwitchedDependencyProvider(final IndexedServiceFactory ref, final int $switching_field) {
        this.$switching_field = $switching_field;
        this.service = ref;
    }

    @Override
    public final Object get() {
        Object obj;
        switch ($switching_field) {
            default: {
                obj = new UserProfileMapper((ImageUrlProvider) this.service.get(), new EmptyPlaceholder(), new PlaceholderMapperModule());
                return obj;
            }
            case 0: {
                // Each call creates new mapper instances; only the ImageUrlProvider comes from the
                // factory.
                BookingMapperBundle bundle = new BookingMapperBundle(
                        new BookingStatusMapper(),
                        new CancellationMethodMapper(),
                        (ImageUrlProvider)this.service.get(),
                        new DiscountListMapper(),
                        new ChatStatusMapper(),
                        new CashbackMapper());
                return bundle;
            }
        }
    }
}
